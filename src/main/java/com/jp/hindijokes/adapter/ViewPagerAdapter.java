/*
 * Pager adapter showing one joke string per page: each page inflates jokes_item, sets a position
 * indicator and the joke text in the mangal font, and is added to the ViewPager. destroyItem
 * removes a page's view, and isViewFromObject matches pages by identity because the returned
 * object is the view itself. The page count comes from the constructor's count argument, not from
 * the list size.
 */
package com.jp.hindijokes.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jp.hindijokes.R;
import com.jp.hindijokes.Utility;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
 
 
    private LayoutInflater inflater = null;
    /**
     * Page count fixed at construction; also used as the denominator in the indicator.
     */
    int total;
    Context ctx;
    List<String> messageList;

 
    /**
     * count sets the page count on its own. It must not exceed messageList.size(), or
     * messageList.get throws.
     */
    public ViewPagerAdapter(Context context, int count, List<String> messageList) {
       this.messageList = messageList;
       total = count;
       ctx=context;
       inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    public int getCount() {
        return total;
    }
    
    public Object instantiateItem(View container, int position) {
        View vi = null;
        ViewHolder holder;
        // vi starts null, so each call inflates a new view and tags it with its holder.
        if (null == vi) {
            vi = inflater.inflate(R.layout.jokes_item, null);
            holder = new ViewHolder();
            holder.txtstatus = vi.findViewById(R.id.txtstatus);
            holder.txtindicator = vi.findViewById(R.id.txtindicator);

            Utility.setTypeface(ctx, holder.txtstatus);
            vi.setTag(holder);
 
        } else {
            holder = (ViewHolder) vi.getTag();
        }

        // Indicator is 1-based: position 0 of 10 pages shows "1/10".
        holder.txtindicator.setText((position+1)+"/"+total);
        holder.txtstatus.setText(messageList.get(position));
        
        ((ViewPager) container).addView(vi, 0);
        // The view itself is the page key, so isViewFromObject below compares by identity.
        return vi;
    }

    /**
     * Returns the same text shown on page pos; pos must be within messageList.
     */
    public String getSelectedContent(int pos){
        return messageList.get(pos);
    }
 
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
 
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
 
    @Override
    public Parcelable saveState() {
        // Returning null means the adapter keeps no state across restores.
        return null;
    }

    public class ViewHolder{
        TextView txtstatus,txtindicator;
    }
 
}
