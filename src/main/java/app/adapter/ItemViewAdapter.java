package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * List adapter that also supplies a section view and a section id for each position.
 */
public interface ItemViewAdapter extends ListAdapter
{

    View getSectionView(int position, View convertView, ViewGroup parent);

    long getSectionId(int position);

}
