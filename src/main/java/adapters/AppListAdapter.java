/*
 * Shows one grid cell per index, with the icon loaded by Picasso and the name as text. A cell's
 * view is inflated from app_list_item only when the grid offers no recycled one. The count comes
 * from names alone, so links and imageUrls must be at least as long, or getView and getItem throw
 * for the last positions. getItem hands back the link at the same index for click handlers.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsania.loseweight.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One grid cell per promoted app: its icon and its name. The three lists pair by index.
 */
public class AppListAdapter extends BaseAdapter {
	Context context;
	ArrayList<String> links;
	ArrayList<String> imageUrls;
	ArrayList<String> names;

	public AppListAdapter(Context context, ArrayList<String> links, ArrayList<String> imageUrls, ArrayList<String> names) {
		this.context = context;
		this.links = links;
		this.imageUrls = imageUrls;
		this.names = names;
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return links.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The icon and the name are set again on every call, because a recycled view still holds
		// the values of the position it last showed.
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.app_list_item, parent, false);
		ImageView icon = (ImageView) view.findViewById(R.id.ivAppIcon);
		TextView name = (TextView) view.findViewById(R.id.tvAppName);
		Picasso.with(context).load(imageUrls.get(position)).into(icon);
		name.setText(names.get(position));
		return view;
	}
}
