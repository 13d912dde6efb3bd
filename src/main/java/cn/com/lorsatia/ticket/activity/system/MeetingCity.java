/*
 * Lets the user pick a meeting city from a grouped list fetched from the server, with a search box
 * that filters it. onCreate builds the views and the main-thread handler, attaches the listeners,
 * then starts a network request. The reply reaches handleMessage, which parses it into
 * cityResultForMeetingBean and rebuilds adapterBeans. Typing replaces the list with StringMatch
 * results, and clearing the box restores the full grouped list. Tapping a city row returns its
 * name to the calling screen.
 */
package cn.com.lorsatia.ticket.activity.system;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.thread.NetWorkThreadForTour;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringMatch;
import cn.com.lorsatia.core.tools.StringUtil;
import cn.com.lorsatia.ticket.adapter.MeetingCityAdapter;
import cn.com.lorsatia.ticket.entity.login.CityMessageBean;
import cn.com.lorsatia.ticket.entity.login.CityResultForMeetingBean;
import cn.com.lorsatia.ticket.entity.login.CitySortBean;
import cn.com.lorsatia.ticket.entity.login.MeetingCityForAdapterBean;

import java.util.ArrayList;
import java.util.List;

import net.lorsatia.R;

public class MeetingCity extends BaseActivity implements TextWatcher{
	private ListView cityLV;
	private MeetingCityAdapter adapter;
	private List<MeetingCityForAdapterBean> adapterBeans;
	private Handler handler;
	private EditText et_meeting_search_city;
	/**
	 * Parsed server reply. It stays null until a city response succeeds, and both the grouped list
	 * and the search read from it.
	 */
	private CityResultForMeetingBean cityResultForMeetingBean;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_meeting_city);
		
		ExitApplication.getInstance().addActivity(this);
		
		initView();
		setListener();
		
		getDatas();
	}
	
	private void getDatas() {
		showProgressDialog();
		// The handler is created on the main thread, so handleMessage runs only after onCreate
		// returns, and by then the adapter below exists.
		new Thread(new NetWorkThreadForTour("city", handler, "", "")).start();
		
		adapter = new MeetingCityAdapter(this);
		
		adapter.setDatas(adapterBeans);
		cityLV.setAdapter(adapter);
		
	}

	private void initView() {
		
		adapterBeans = new ArrayList<MeetingCityForAdapterBean>();
		
		cityLV = (ListView) findViewById(R.id.cityLV);
		et_meeting_search_city = (EditText) findViewById(R.id.et_meeting_search_city);
		
		handler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				cancleProgressDialog();
				// 291: 城市列表请求的返回
				if (msg.what == 291) {
					String result = (String) msg.obj;
					if (!StringUtil.isBlank(result)) {
						Log.e("login data", result);
						// Any result code other than "true" shows the error text and leaves the
						// list unchanged.
						if (JacksonMapper.getResultCode(result).equals("true")) {
							cityResultForMeetingBean = JacksonMapper.json2Object(result, CityResultForMeetingBean.class);
							
							getAdapterDatasWithHead();
							adapter.setDatas(adapterBeans);
							
						}else {
							showErrorInfo(result, false);	
						}
					}
				}
				
			}
		};
		
		
	}
	
	
	private void setListener() {
		et_meeting_search_city.addTextChangedListener(this);
		
		cityLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
				
				MeetingCityForAdapterBean meetingCityForAdapterBean = (MeetingCityForAdapterBean) adapter.getItem(position);
				
				// Header rows built in getAdapterDatasWithHead carry type "0" and are passed over
				// here, so tapping a group title does nothing. A city row sends its name back
				// under the key "city" with result code 1.
				if(meetingCityForAdapterBean.getType()!="0"){
					
					Intent intent = new Intent();
					intent.putExtra("city", meetingCityForAdapterBean.getCityMessageBean().getCityName());  
					MeetingCity.this.setResult(1,intent);  
					
					MeetingCity.this.finish();
				}
				
			}
		});
		
	}
	
	/**
	 * Flattens the groups into one list: each group that has cities gives a type "0" header
	 * holding the group name, followed by one type "1" row per city. For example, group A with two
	 * cities and group B with none give three rows: header A, then its two cities. B is left out
	 * entirely. A null result or an empty group list leaves adapterBeans empty.
	 */
	public void getAdapterDatasWithHead(){
		adapterBeans.clear();
		if(cityResultForMeetingBean==null || cityResultForMeetingBean.getCitySort()==null || cityResultForMeetingBean.getCitySort().size()==0){
			
		}else {
			List<CitySortBean> citySort = cityResultForMeetingBean.getCitySort();
			for(int i=0;i<citySort.size();i++){
				MeetingCityForAdapterBean adapterBean = new MeetingCityForAdapterBean();
				
				String groupName = citySort.get(i).getGroupName();
				adapterBean.setType("0");
				adapterBean.setCityMessageBean(new CityMessageBean(groupName,"",""));
				if(citySort.get(i).getGroupCitys()==null || citySort.get(i).getGroupCitys().size()==0){
					
				}else {
					adapterBeans.add(adapterBean);
				}
				for(int j=0;citySort.get(i).getGroupCitys()!=null && j<citySort.get(i).getGroupCitys().size();j++){
					MeetingCityForAdapterBean adapterBeanChd = new MeetingCityForAdapterBean();
					
					adapterBeanChd.setType("1");
					adapterBeanChd.setCityMessageBean((CityMessageBean) citySort.get(i).getGroupCitys().get(j));
					adapterBeans.add(adapterBeanChd);
				}
			}	
		}
	}
	
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(this);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Clearing first empties the list the adapter currently holds, before the field is pointed
		// at the new match result.
		adapterBeans.clear();
		
		adapterBeans = StringMatch.MeetingMarch(et_meeting_search_city.getText().toString(),
				cityResultForMeetingBean);
		adapter.setDatas(adapterBeans);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// afterTextChanged runs after onTextChanged, so when the box is empty the match result is
		// discarded and the full grouped list is rebuilt.
		if(StringUtil.isBlank(et_meeting_search_city.getText().toString())){
			getAdapterDatasWithHead();
			adapter.setDatas(adapterBeans);
		}
	}

}
