package cn.com.lorsatia.menpiao.wode.activity;

/**
 * The account's in-progress orders (处理中).
 */
public class CLZActivity extends OrderActivity {
	public CLZActivity() {
		state = 2;
	}
}
