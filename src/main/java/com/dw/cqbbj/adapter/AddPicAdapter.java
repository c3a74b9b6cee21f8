/*
 * Supplies the cells of a picture picker that holds up to six images. Each entry of the caller's
 * list is shown with a remove button, and while fewer than six are present one extra trailing cell
 * shows an add icon. Every tap is passed to the MyClick callback by position, so setClick must be
 * called before any cell is tapped. The caller owns the list and must refresh the adapter after
 * changing it.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dw.cqbbj.R;

import java.io.File;
import java.util.List;

public class AddPicAdapter extends BaseAdapter {
    List<Object> list;
    Context context;

    public AddPicAdapter(List<Object> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Adds one slot for the add cell until the list reaches six. For example, 3 pictures give
        // 4 cells, while 6 or more give exactly 6, so entries past the sixth are never shown and
        // no add cell appears.
        return list.size() < 6 ? list.size() + 1 : 6;
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below list.size(), because the trailing add cell has no backing
        // item.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call, and convertView is not reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_add_pic, null);
        ImageView pic = convertView.findViewById(R.id.img_pic);
        ImageView remove = convertView.findViewById(R.id.img_remove);

        // A position equal to the list size can only be the trailing add cell, which getCount
        // creates only while there are fewer than six pictures.
        if (position == list.size()) {
            pic.setImageResource(R.mipmap.ic_send_add);
            remove.setVisibility(View.GONE);
            pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click.onPicClick(position);
                }
            });
        } else {
            // Local File entries are decoded from their path on the calling thread, and any other
            // entry type is handed to Glide to load.
            if (list.get(position) instanceof File) {
                pic.setImageBitmap(BitmapFactory.decodeFile(((File) list.get(position)).getPath()));
            }else {
                Glide.with(context).load(list.get(position)).into(pic);
            }
            remove.setVisibility(View.VISIBLE);
            pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click.onClick(position);
                }
            });
        }
        // This is also set on the add cell, but there the remove button is hidden.
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.onRemoveClcik(position);
            }
        });
        return convertView;
    }

    MyClick click;

    public void setClick(MyClick click) {
        this.click = click;
    }

    public interface MyClick {
        void onClick(int position);
        void onRemoveClcik(int position);
        void onPicClick(int position);
    }
}
