/*
 * Shows a fixed multi-paragraph company introduction in a single text view. onCreate inflates the
 * layout, registers the screen with ExitApplication and then fills the text, and onDestroy removes
 * the registration.
 */
package cn.com.lorsatia.ticket.activity.system;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.tools.ExitApplication;

import net.lorsatia.R;

/**
 * 关于我们Activity
 *
 */
public class AboutZhongYiActivity extends BaseActivity {
	private TextView tv_about_zhongyi;//关于我们文本对象

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(this);
	}
	
	/**
	 * 初始化
	 */
	private void initView() {
		tv_about_zhongyi = (TextView) findViewById(R.id.tv_about_zhongyi);//关于我们
		// Each paragraph starts with four tab characters as a first-line indent, and every
		// paragraph after the first is preceded by a newline. The whole text is built once and set
		// in a single call.
		StringBuffer sb = new StringBuffer();
		sb.append("\t\t\t\t").
		append("示例旅行网络科技公司于2008年3月注册成立，总部位于某市某区，目前注册资本为人民币7976万元。公司由航空代理业资深管理团队经营，现有员工200余人，拥有分公司3家、子公司2家及控股公司1家。").
		append("\n\t\t\t\t").
		append("公司立足于自身开发的电子商务平台系统，结合旅游整体服务体系过程中产生的信息流、服务流和现金流，力争打造出以示例旅行电子商务平台为核心的闭环旅游金融生态圈，平台主要业务可分解为“B2B机票服务”、“B2B旅游服务”和“商旅服务”，并通过示例旅行自身开发的“虚拟交易系统”为上述业务提供串联式的金融服务。").
		append("\n\t\t\t\t").
		append("示例旅行“机票服务”的载体为示例旅行独立开发的机票净价交易平台系统“样例平台”。“样例平台”拥有50000余家代理商带来的大量用户和信用数据，基于海量数据分析深度发掘上下游合作伙伴消费需求，先后拓展了旅游产品业务板块和商旅服务业务板块，从而创立旅游服务品牌“品牌甲”、“品牌乙”、旅游平台“平台丙”以及商旅服务品牌“品牌丁”，成为公司利润贡献又一有力支撑，并积累了一批知名合作伙伴。在平台资源整合、平台化经营的运营理念和优质客户资源的基础上，公司持续在航空机票领域、旅游服务及商旅服务领域探索新的交易模式、供应链“集”“散”方式，为分销商和供应商提供更快捷、更经济的商务交易通道。").
		append("\n\t\t\t\t").
		append("未来，我们将依托上游拥有着的400多家供应商及自身平台已拥有的50000多家分销商客户，深度打造以大旅游行业为核心的旅游生态圈。基于公司自身的旅游互联网基因，继续向旅游用户消费的纵向产业链延伸，形成从资源端到消费端，从组团到用户最终体验的立体化产业布局。依照公司整体战略设想，依次推出针对中高端客户群体的海外定制旅游，即根据客户的特定需求，从路线、方式和服务着手为客户量身打造，提供个性化、专属化、“一对一”式的高品质服务的差旅通道。").
		append("\n\t\t\t\t").
		append("公司会继续秉承“分享信息与资源，共同成长与发展”的理念，以“最稳定的技术解决最直接的问题”为指导，致力于为相关利益人提供全方位、深层次的服务，同时实现公司自身价值的升级。");

		tv_about_zhongyi.setText(sb.toString()); 
		
		
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_zhongyi);//加载Layout
		ExitApplication.getInstance().addActivity(this);
		
		// Must run after setContentView, because findViewById searches the inflated layout and
		// returns null before it exists.
		initView();//初始化数据
	
		
		
	}

}
