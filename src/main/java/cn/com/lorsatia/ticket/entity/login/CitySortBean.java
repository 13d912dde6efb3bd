/*
 * Groups city records under one group name. The list is kept by reference, so later changes to the
 * caller's list show through getGroupCitys.
 */
package cn.com.lorsatia.ticket.entity.login;

import java.util.List;

public class CitySortBean {
	
	private String groupName;
	private List<CityMessageBean> groupCitys;
	
	
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public List<CityMessageBean> getGroupCitys() {
		return groupCitys;
	}
	public void setGroupCitys(List<CityMessageBean> groupCitys) {
		this.groupCitys = groupCitys;
	}
	@Override
	public String toString() {
		// Prints each city through its own toString, via the list's toString; a null list prints
		// as "null".
		return "[groupName=" + groupName + ", groupCitys=" + groupCitys + "]";
	}

	
}
