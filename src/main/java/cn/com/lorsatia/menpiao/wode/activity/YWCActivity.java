package cn.com.lorsatia.menpiao.wode.activity;

/**
 * The account's completed orders (已完成).
 */
public class YWCActivity extends OrderActivity {
	public YWCActivity() {
		state = 3;
	}
}
