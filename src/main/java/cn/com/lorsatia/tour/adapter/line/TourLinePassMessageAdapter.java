/*
 * Binds editable passenger rows: each TourPassListMessageBean row shows a passenger-type title
 * that folds its detail section open or shut, a certificate-type picker and four text fields whose
 * edits are written straight back into the bean. Beans, not views, hold each row's values, so
 * recycled rows are refilled from their bean on every getView. The certificate picker uses one
 * popup content view and ListView created in the constructor and shared by all rows; each tap
 * builds a new PopupWindow around it and points the list's adapter and item listener at the tapped
 * row. The context must be a BaseActivity that is also an Activity, since the constructor casts it
 * to both.
 */
package cn.com.lorsatia.tour.adapter.line;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.lorsatia.core.activity.BaseActivity;
import cn.com.lorsatia.core.tools.CacheUtil;
import cn.com.lorsatia.ticket.adapter.PopListViewAdapter;
import cn.com.lorsatia.tour.entity.line.TourPassListMessageBean;

import java.util.List;

import net.lorsatia.R;

/**
 * 旅游乘客信息
 *
 */
public class TourLinePassMessageAdapter extends BaseAdapter {
	private List<TourPassListMessageBean> list;
	private Context context;
	/**
	 * Arrow drawables: up while a picker popup is open, down after a choice or a dismissal.
	 */
	private Drawable drawableDown;
	private Drawable drawableUp;
	/**
	 * Holds only the most recently opened popup; the item listener dismisses whatever this field
	 * holds when a choice is made.
	 */
	private PopupWindow pop;
	/**
	 * Popup content inflated once from pop_listview and reused by every PopupWindow this adapter
	 * creates.
	 */
	private View inflate;
	private ListView lv;
	/**
	 * Certificate type names from the certType array resource; both the picker entries and the
	 * default shown for a bean without a type come from it, in this order.
	 */
	private String[] certTypeArr;

	public TourLinePassMessageAdapter(Context context,
			List<TourPassListMessageBean> list) {
		this.list = list;
		this.context = context;
		notifyDataSetChanged();
		Resources resource = context.getResources();
		drawableDown = resource.getDrawable(R.drawable.tour_pass_message_down);
		drawableUp = resource.getDrawable(R.drawable.tour_pass_message_up);

		inflate = ((Activity) context).getLayoutInflater().inflate(
				R.layout.pop_listview, null);
		lv = (ListView) inflate.findViewById(R.id.listview_pop);
		certTypeArr = ((BaseActivity) context).res.getStringArray(R.array.certType);
	}

	@Override
	public int getCount() {
		return list.size() > 0 ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int rowPosition, View convertView, ViewGroup parent) {
		boolean isInit=false;
		TourPassMeassageHolder holder=null;
		// A holder is built only for freshly inflated rows; a recycled row brings its own through
		// the tag.
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.list_tour_pass_message, null);
			if(!isInit){
				holder=new TourPassMeassageHolder(
						(TextView)convertView.findViewById(R.id.tv_passlist_passagetype),
						(TextView)convertView.findViewById(R.id.tv_tour_pass_certtype),
						(TextView)convertView.findViewById(R.id.tv_tour_cert_type_image),
						(LinearLayout)convertView.findViewById(R.id.ll_pass_spinner_certtype),
						(LinearLayout)convertView.findViewById(R.id.ll_passlist_msg),
						(EditText)convertView.findViewById(R.id.cet_tour_addpass_name),
						(EditText)convertView.findViewById(R.id.cet_tour_addpass_certno),
						(EditText)convertView.findViewById(R.id.cet_tour_addpass_tel),
						(EditText)convertView.findViewById(R.id.cet_tour_splmsg));
			}
			convertView.setTag(holder);
		}
		 final TourPassMeassageHolder viewHolder=(TourPassMeassageHolder)convertView.getTag();
		 // Captured by every listener created in this bind; a later bind of the same view replaces
		 // the click listeners, and rebindField removes the old watchers, so a reused view stops
		 // writing to this bean.
		 final TourPassListMessageBean tourPassListMessageBean = list.get(rowPosition);

		 viewHolder.tv_passlist_passagetype.setText(tourPassListMessageBean.getPassTypeTitle());
		 // The fold state lives in the bean, so a recycled row shows this row's open or closed
		 // state rather than the previous row's.
		 if(tourPassListMessageBean.isLayoutGone()){
			 viewHolder.ll_passlist_msg.setVisibility(View.GONE);
		 }else{
			 viewHolder.ll_passlist_msg.setVisibility(View.VISIBLE);
		 }
		 // Each bind shows the bean's certificate type, or the first one when it has none, so
		 // certTypeArr must not be empty.
		 String beanCertType = tourPassListMessageBean.getCertType();
		 viewHolder.tv_tour_pass_certtype.setText(beanCertType != null ? beanCertType : certTypeArr[0]);
		 // Tapping the title flips both the detail section's visibility and the bean's flag,
		 // keeping them in step for later binds.
		 viewHolder.tv_passlist_passagetype.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(tourPassListMessageBean.isLayoutGone()){
					viewHolder.ll_passlist_msg.setVisibility(View.VISIBLE);
					tourPassListMessageBean.setLayoutGone(false);
					list.set(rowPosition, tourPassListMessageBean);
				}else{
					viewHolder.ll_passlist_msg.setVisibility(View.GONE);
					tourPassListMessageBean.setLayoutGone(true);
					list.set(rowPosition, tourPassListMessageBean);
				}
				
			}
		});
		 // Each tap creates a new focusable PopupWindow as wide as the certificate-type text at
		 // that moment and opens it just below that text.
		 viewHolder.ll_pass_spinner_certtype.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					viewHolder.tv_tour_cert_type_image.setBackgroundDrawable(drawableUp);
					
					pop = new PopupWindow(inflate, viewHolder.tv_tour_pass_certtype.getWidth(),
							ViewGroup.LayoutParams.WRAP_CONTENT, true);
					pop.setBackgroundDrawable(context.getResources().getDrawable(
							R.color.pop_listview));
					pop.setAnimationStyle(R.style.popwindow_anim_bottom_style);
					pop.setFocusable(true);
					
					pop.showAsDropDown(viewHolder.tv_tour_pass_certtype);
					// The adapter and item listener are reset on every tap because lv is shared by
					// all rows; otherwise a choice would land in the row whose tap set them first.
					lv.setAdapter(new PopListViewAdapter(context, CacheUtil.arrayToList(certTypeArr)));

					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override  
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							viewHolder.tv_tour_cert_type_image.setBackgroundDrawable(drawableDown);
							// The clicked position indexes the same list built from certTypeArr
							// that fills the popup, e.g. position 1 picks certTypeArr[1] for both
							// the label and the bean.
							viewHolder.tv_tour_pass_certtype.setText(CacheUtil.arrayToList(certTypeArr).get(position));
							tourPassListMessageBean.setCertType(CacheUtil.arrayToList(certTypeArr).get(position));
							list.set(rowPosition, tourPassListMessageBean);
							pop.dismiss();

						}
					});

					// Resets the arrow on any dismissal, including ones where no type was chosen.
					pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

						@Override
						public void onDismiss() {
							viewHolder.tv_tour_cert_type_image.setBackgroundDrawable(drawableDown);
						}
					});
				}
			});
		 // Each text field is rebound with the bean's value and a watcher that copies every edit
		 // back into the bean, so typed values survive scrolling.
		 rebindField(viewHolder.cet_tour_addpass_name, tourPassListMessageBean.getPassName(), new TextWatcher() {

			 @Override
			 public void onTextChanged(CharSequence s, int start, int before,
					 int count) {
					 
			 }

			 @Override
			 public void beforeTextChanged(CharSequence s, int start, int count,
					 int after) {
					 
			 }

			 @Override
			 public void afterTextChanged(Editable s) {
				 tourPassListMessageBean.setPassName(s.toString());
				 list.set(rowPosition, tourPassListMessageBean);
			 }
		 });
		 rebindField(viewHolder.cet_tour_addpass_certno, tourPassListMessageBean.getCertNo(), new TextWatcher() {
			 
			 @Override
			 public void onTextChanged(CharSequence s, int start, int before,
					 int count) {
				 
			 }
			 
			 @Override
			 public void beforeTextChanged(CharSequence s, int start, int count,
					 int after) {
				 
			 }
			 
			 @Override
			 public void afterTextChanged(Editable s) {
				 tourPassListMessageBean.setCertNo(s.toString());
				 list.set(rowPosition, tourPassListMessageBean);
			 }
		 });
		 rebindField(viewHolder.cet_tour_addpass_tel, tourPassListMessageBean.getPassTel(), new TextWatcher() {
			 
			 @Override
			 public void onTextChanged(CharSequence s, int start, int before,
					 int count) {
				 
			 }
			 
			 @Override
			 public void beforeTextChanged(CharSequence s, int start, int count,
					 int after) {
				 
			 }
			 
			 @Override
			 public void afterTextChanged(Editable s) {
				 tourPassListMessageBean.setPassTel(s.toString());
				 list.set(rowPosition, tourPassListMessageBean);
			 }
		 });
		 rebindField(viewHolder.cet_tour_splmsg, tourPassListMessageBean.getSplMsg(), new TextWatcher() {
			 
			 @Override
			 public void onTextChanged(CharSequence s, int start, int before,
					 int count) {
				 
			 }
			 
			 @Override
			 public void beforeTextChanged(CharSequence s, int start, int count,
					 int after) {
				 
			 }
			 
			 @Override
			 public void afterTextChanged(Editable s) {
				 tourPassListMessageBean.setSplMsg(s.toString());
				 list.set(rowPosition, tourPassListMessageBean);
			 }
		 });
		return convertView;
	}
	
	/**
	 * Detaches the watcher this field got at its previous bind before setting the new text;
	 * without that, setText on a recycled field would fire the old row's watcher and overwrite
	 * that row's bean with this row's value. The new watcher is added only after setText, so
	 * filling the field does not go through it. It is kept in the tag for the next rebind, which
	 * means the field's tag must not be used for anything else.
	 */
	private void rebindField(EditText field, String text, TextWatcher watcher) {
		if (field.getTag() instanceof TextWatcher) {
			field.removeTextChangedListener((TextWatcher) field.getTag());
		}
		field.setText(text);
		field.addTextChangedListener(watcher);
		field.setTag(watcher);
	}

	/**
	 * Child views of one passenger row, handed to the constructor once per inflated view and read
	 * back from the tag in getView; the accessors only get or replace these references.
	 */
	static class TourPassMeassageHolder{
        
        TextView tv_passlist_passagetype;
     
        TextView tv_tour_pass_certtype;
        
        TextView tv_tour_cert_type_image;
        
        LinearLayout ll_pass_spinner_certtype;
   
        LinearLayout ll_passlist_msg;
    
        EditText cet_tour_addpass_name;
      
        EditText cet_tour_addpass_certno;
 
        EditText cet_tour_addpass_tel;
        
        EditText cet_tour_splmsg;

		public TourPassMeassageHolder(TextView tv_passlist_passagetype,
				TextView tv_tour_pass_certtype,
				TextView tv_tour_cert_type_image,
				LinearLayout ll_pass_spinner_certtype,
				LinearLayout ll_passlist_msg,
				EditText cet_tour_addpass_name,
				EditText cet_tour_addpass_certno,
				EditText cet_tour_addpass_tel,
				EditText cet_tour_splmsg) {
			this.tv_passlist_passagetype = tv_passlist_passagetype;
			this.tv_tour_pass_certtype = tv_tour_pass_certtype;
			this.tv_tour_cert_type_image = tv_tour_cert_type_image;
			this.ll_pass_spinner_certtype = ll_pass_spinner_certtype;
			this.ll_passlist_msg = ll_passlist_msg;
			this.cet_tour_addpass_name = cet_tour_addpass_name;
			this.cet_tour_addpass_certno = cet_tour_addpass_certno;
			this.cet_tour_addpass_tel = cet_tour_addpass_tel;
			this.cet_tour_splmsg = cet_tour_splmsg;
		}

		public TextView getTv_passlist_passagetype() {
			return tv_passlist_passagetype;
		}

		public void setTv_passlist_passagetype(TextView tv_passlist_passagetype) {
			this.tv_passlist_passagetype = tv_passlist_passagetype;
		}

		public TextView getTv_tour_pass_certtype() {
			return tv_tour_pass_certtype;
		}

		public void setTv_tour_pass_certtype(TextView tv_tour_pass_certtype) {
			this.tv_tour_pass_certtype = tv_tour_pass_certtype;
		}

		public TextView getTv_tour_cert_type_image() {
			return tv_tour_cert_type_image;
		}

		public void setTv_tour_cert_type_image(TextView tv_tour_cert_type_image) {
			this.tv_tour_cert_type_image = tv_tour_cert_type_image;
		}

		public LinearLayout getLl_pass_spinner_certtype() {
			return ll_pass_spinner_certtype;
		}

		public void setLl_pass_spinner_certtype(
				LinearLayout ll_pass_spinner_certtype) {
			this.ll_pass_spinner_certtype = ll_pass_spinner_certtype;
		}

		public LinearLayout getLl_passlist_msg() {
			return ll_passlist_msg;
		}

		public void setLl_passlist_msg(LinearLayout ll_passlist_msg) {
			this.ll_passlist_msg = ll_passlist_msg;
		}

		public EditText getCet_tour_addpass_name() {
			return cet_tour_addpass_name;
		}

		public void setCet_tour_addpass_name(EditText cet_tour_addpass_name) {
			this.cet_tour_addpass_name = cet_tour_addpass_name;
		}

		public EditText getCet_tour_addpass_certno() {
			return cet_tour_addpass_certno;
		}

		public void setCet_tour_addpass_certno(EditText cet_tour_addpass_certno) {
			this.cet_tour_addpass_certno = cet_tour_addpass_certno;
		}

		public EditText getCet_tour_addpass_tel() {
			return cet_tour_addpass_tel;
		}

		public void setCet_tour_addpass_tel(EditText cet_tour_addpass_tel) {
			this.cet_tour_addpass_tel = cet_tour_addpass_tel;
		}

		public EditText getCet_tour_splmsg() {
			return cet_tour_splmsg;
		}

		public void setCet_tour_splmsg(EditText cet_tour_splmsg) {
			this.cet_tour_splmsg = cet_tour_splmsg;
		}
	}
}
