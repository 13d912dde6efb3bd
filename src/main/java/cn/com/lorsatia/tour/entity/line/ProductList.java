/*
 * Wraps a list of ProductListForListw rows under a single list property, stored and returned
 * exactly as given.
 */
package cn.com.lorsatia.tour.entity.line;

import java.util.List;

public class ProductList {
	private List<ProductListForListw> list;

	public List<ProductListForListw> getList() {
		return list;
	}

	public void setList(List<ProductListForListw> list) {
		this.list = list;
	}

}
