/*
 * Opens the tapped category: the row's bean is looked up in the fragment's dataList by position.
 * Its name and numeric id then go to CategoryFragment.showCategoryItem.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obrarel.RingMore.model.CategoryBean;

final class CategoryClickListener implements AdapterView.OnItemClickListener {
	final CategoryFragment fragment;

	CategoryClickListener(final CategoryFragment categoryFragment) {
		fragment = categoryFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		CategoryBean categoryBean = (CategoryBean) fragment.dataList.get(position);
		// parseInt throws NumberFormatException unless the bean's id is a decimal integer; e.g.
		// "7" gives 7.
		int cateId = Integer.parseInt(categoryBean.getCateId());
		CategoryFragment.showCategoryItem(fragment, categoryBean.getCateName(), cateId);
	}
}
