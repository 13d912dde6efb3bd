package cn.com.lorsatia.menpiao.wode.activity;

/**
 * The account's orders to pay (待付款).
 */
public class DFKActivity extends OrderActivity {
	public DFKActivity() {
		state = 1;
	}
}
