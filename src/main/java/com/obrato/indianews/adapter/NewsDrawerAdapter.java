/*
 * Backs the drawer's ListView with a raw list of DrawerItem objects: count and item come straight
 * from the list, each row's id is its position, and getView fills one inflated row layout with the
 * item's icon and title.
 */
package com.obrato.indianews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrato.indianews.R;
import com.obrato.indianews.model.DrawerItem;

import java.util.ArrayList;

/**
 * Shows each DrawerItem of the drawer list as a row with its icon and title.
 */
public class NewsDrawerAdapter extends BaseAdapter {
	private Context context;
	private ArrayList drawerItems;

	public NewsDrawerAdapter(Context context, ArrayList drawerItems) {
		this.context = context;
		this.drawerItems = drawerItems;
	}

	@Override
	public int getCount() {
		return drawerItems.size();
	}

	@Override
	public Object getItem(int position) {
		return drawerItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is; a new one is inflated only when none is offered, and it
		// is not attached to parent so the list can place it.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
		}
		// The cast is needed because the list is raw, and any other element type fails here with
		// ClassCastException.
		DrawerItem item = (DrawerItem) drawerItems.get(position);
		((ImageView) convertView.findViewById(R.id.icon)).setImageDrawable(item.getIcon());
		((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
		return convertView;
	}
}
