/*
 * Wraps a list of PassangerBean entries for adding passengers to an order.
 */
package cn.com.lorsatia.ticket.entity.booking;

import java.io.Serializable;
import java.util.List;

//乘机人列表
public class PassenegrForAddOrderBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<PassangerBean> passangerBeans;

	public List<PassangerBean> getPassangerBeans() {
		return passangerBeans;
	}

	public void setPassangerBeans(List<PassangerBean> passangerBeans) {
		this.passangerBeans = passangerBeans;
	}

	/**
	 * Static accessor that only returns the serialization id constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}


	
	
}
