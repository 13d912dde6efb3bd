/*
 * Read-only line type id and name; with no setters, only reflection fills them.
 */
package cn.com.lorsatia.tour.entity.line;

/**
 * 线路类型
 */
public class LineType {
	private String lineid;
	private String linename;

	public String getLineid() {
		return lineid;
	}

	public String getLinename() {
		return linename;
	}
}
