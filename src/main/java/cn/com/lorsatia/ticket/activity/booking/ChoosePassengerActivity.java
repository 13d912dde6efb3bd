/*
 * Lets the user pick travellers from the cached passenger list, narrowed as they type into a
 * search box. The shown list and its selection flags are rebuilt together whenever the filter text
 * changes, and both are read by index when the user confirms. A single tap returns one passenger
 * with result code 0; the confirm button returns all ticked passengers wrapped in a
 * PassenegrForAddOrderBean with result code 11; adding a new traveller passes on whatever that
 * screen sent back, again with code 0.
 */
package cn.com.lorsatia.ticket.activity.booking;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.core.tools.ExitApplication;
import cn.com.lorsatia.core.tools.StringMatch;
import cn.com.lorsatia.ticket.activity.user.AddTravellerActivity;
import cn.com.lorsatia.ticket.adapter.AddPassengerForPayAdapter;
import cn.com.lorsatia.ticket.entity.booking.PassangerBean;
import cn.com.lorsatia.ticket.entity.booking.PassenegrForAddOrderBean;

import java.util.ArrayList;
import java.util.List;

import net.lorsatia.R;

public class ChoosePassengerActivity extends BaseActivity implements
		TextWatcher {
	private ListView passengersListView;
	private List<PassangerBean> passengers;
	// passengers currently shown in the list (after filtering)
	private List<PassangerBean> shownPassengers;
	EditText et;
	/**
	 * Selection flags handed to the adapter; entry i belongs to shownPassengers.get(i), so both
	 * are replaced together in setPassengersListAdapter.
	 */
	private List<Boolean> isChoose;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitApplication.getInstance().removeActivity(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.booking_choosepassenger);
		// The keyboard neither resizes nor pans the layout, so the list keeps its size while
		// typing.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		ExitApplication.getInstance().addActivity(this);
		et = (EditText) findViewById(R.id.passengersAuto);
		passengersListView = (ListView) findViewById(R.id.passengersListView);
		passengers = CacheUtil.getPassengerList();
		setPassengersListAdapter(passengers);
		et.addTextChangedListener(this);
		passengersListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View v,
							int pos, long id) {
						// Reads from the filtered list so the position matches the row the user
						// sees.
						PassangerBean passengerInfo = shownPassengers.get(pos);
						Intent intent = new Intent();
						intent.putExtra("passenger", passengerInfo);
						setResult(0, intent);
						finish();
					}

				});
	}

	public ListView getPassengersListView() {
		return passengersListView;
	}

	public void setPassengersListView(ListView passengersListView) {
		this.passengersListView = passengersListView;
	}

	public List<PassangerBean> getPassengers() {
		return passengers;
	}

	public void setPassengers(ArrayList<PassangerBean> passengers) {
		this.passengers = passengers;
	}

	@Override
	public void afterTextChanged(Editable arg0) {

	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
		
		// Always filters the full cached list, so deleting characters widens the results again.
		List<PassangerBean> list = StringMatch.passengerMatch(et
				.getText().toString(), passengers);
		setPassengersListAdapter(list);
	}
	
	private void setPassengersListAdapter(List<PassangerBean> list) {
		shownPassengers = list;
		// A new empty flag list per rebuild; ticks made before the filter changed are not carried
		// over.
		isChoose = new ArrayList<Boolean>();
		AddPassengerForPayAdapter adapter = new AddPassengerForPayAdapter(this);
		adapter.setDatas(list,isChoose);
		passengersListView.setAdapter(adapter);
	}

	public void addTraveller(View view) {
		Intent intent = new Intent(this,AddTravellerActivity.class);
		startActivityForResult(intent, 0);
	}

	public void addPassengerForOrder(View view) {
		// With no flags there is nothing to confirm and the screen stays open.
		if(isChoose == null || isChoose.size()==0){
			return;
		}else{
			List<PassangerBean> list = new ArrayList<PassangerBean>();
			// Walks the flags by index against shownPassengers, relying on both coming from the
			// same rebuild.
			for(int i=0;i<isChoose.size();i++){
				if(isChoose.get(i)){
					list.add(shownPassengers.get(i));
				}
			}
			PassenegrForAddOrderBean addOrderBean = new PassenegrForAddOrderBean();
			addOrderBean.setPassangerBeans(list);
			
			Intent intent = new Intent();
	        intent.putExtra("passengerList", addOrderBean);
	        setResult(11, intent);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards AddTravellerActivity's result, whatever its data, as code 0 and closes, so a
		// new traveller goes straight back to the caller.
		setResult(0, data);
		finish();
	}
}
