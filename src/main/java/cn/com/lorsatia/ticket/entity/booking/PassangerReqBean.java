/*
 * Pairs a string success flag with a single PassangerBean. Its toString nests the passenger's own
 * toString, so every passenger field appears in the output.
 */
package cn.com.lorsatia.ticket.entity.booking;

import java.io.Serializable;

public class PassangerReqBean implements Serializable {
	private static final long serialVersionUID = 1L;
		private String isSuccess;
		private PassangerBean passInfo;
		
		public String getIsSuccess() {
			return isSuccess;
		}
		public void setIsSuccess(String isSuccess) {
			this.isSuccess = isSuccess;
		}
		public PassangerBean getPassInfo() {
			return passInfo;
		}
		public void setPassInfo(PassangerBean passInfo) {
			this.passInfo = passInfo;
		}
		@Override
		public String toString() {
			return "PassangerReqBean [isSuccess=" + isSuccess + ", passInfo=" + passInfo + "]";
		}
		

}
