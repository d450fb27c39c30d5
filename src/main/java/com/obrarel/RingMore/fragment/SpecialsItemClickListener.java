/*
 * Opens a SpecialFragment for a tapped special. The detail fragment gets the special's name, its
 * numeric id, a URL built from its original image and an isMore flag of 1. It is added into
 * R.id.item_rings while this list is hidden, and the transaction goes on the back stack so Back
 * returns to the list.
 */
package com.obrarel.RingMore.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.model.SpecialBean;

final class SpecialsItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * 外部类
	 */
	final SpecialsFragment fragment;
	
	/**
	 * 构造函数
	 */
	SpecialsItemClickListener(SpecialsFragment specialsFragment) {
		this.fragment=specialsFragment;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		
		// position is used as a direct index into items, with no header offset.
		if ((this.fragment.items != null)
				&& (position < this.fragment.items.size())) {
			SpecialBean specialBean = (SpecialBean) this.fragment.items
					.get(position);
			
			String imageOriginal = specialBean.getImageOriginal();
			// The detail URL is AppConfig.imageBaseUrl followed by the special's original image
			// value.
			String url = AppConfig.imageBaseUrl + imageOriginal;
			
			// parseInt throws NumberFormatException if the special id is not a decimal integer,
			// which ends the click before any transaction starts.
			int specialId = Integer.parseInt(specialBean.getSpecialId());

			android.support.v4.app.FragmentTransaction fragmentTransaction = this.fragment.getFragmentManager().beginTransaction();

			Bundle args = new Bundle();
			SpecialFragment detailFragment = new SpecialFragment();

			args.putInt("isMore", 1);
			
			args.putString("home_title", specialBean.getSpecialName());
			args.putString("home_url", url);
			args.putInt("home_title_id", specialId);
			
			detailFragment.setArguments(args);
			fragmentTransaction.add(R.id.item_rings, detailFragment);
			fragmentTransaction.hide(this.fragment).show(detailFragment);
			fragmentTransaction.addToBackStack(null);
			fragmentTransaction.commit();
			
		}
	}
}
