/*
 * Binds a list of service-provider records to rows showing name and company, address, mobile
 * number, and counts of successful trades and refunds, with a button that dials the mobile number.
 * The displayed list is the same object held as list3 and passed to the superclass, while
 * copyUserList keeps a separate snapshot that search filtering reads from. MyFilter writes its
 * matches back into the displayed list, and notifyDataSetChanged refreshes the snapshot from list3
 * only when the change did not come from the filter. getSections must run before the two section
 * lookups, because it is what creates the maps they read.
 */
package com.privomex.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.privomex.bean.MySuportBussiness;
import com.privomex.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的服务商成员组
 * 
 */
public class MySuportBussinessAdapter extends MyImContactBaseAdapter<MySuportBussiness> implements SectionIndexer{
	private Context context;
	private List<MySuportBussiness> list;//显示的成员
	private List<String> listSearch;
	/**
	 * Snapshot of the full record set; an empty search restores the display from it, so it must
	 * never end up holding only filtered rows.
	 */
	private List<MySuportBussiness> copyUserList;//copy list
	/**
	 * Both maps are built only in getSections, which always maps section 0 to position 0 and back.
	 */
	private SparseIntArray positionOfSection;
	private SparseIntArray sectionOfPosition;
	private MyFilter myFilter;
	/**
	 * True only while publishResults calls notifyDataSetChanged, so that call leaves the snapshot
	 * untouched.
	 */
	private boolean notiyfyByFilter;
	/**
	 * Same list object as list, so after a search it holds the filtered rows too.
	 */
	private List<MySuportBussiness> list3;
	
	/**
	 * The caller's list is kept by reference for display, and a separate copy is made for the
	 * snapshot. Later changes to the caller's list show on screen but reach the snapshot only
	 * through notifyDataSetChanged.
	 */
	public MySuportBussinessAdapter(Context context, List<MySuportBussiness> list) {
		super(context, list);
		this.context = context;
		this.list = list;
		this.list3 = list;
		this.copyUserList = new ArrayList<MySuportBussiness>();
		this.copyUserList.addAll(list);
	}
	
	
	@Override
	public View getView( final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when no recycled view is given; the holder in its tag saves the
		// findViewById lookups on reuse.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.photo_item1, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.text = (TextView) convertView.findViewById(R.id.text);
			holder.tv_contect_name = (TextView) convertView.findViewById(R.id.tv_contect_name);
			holder.tv_telephone = (TextView) convertView.findViewById(R.id.tv_telephone);
			holder.tv_success = (TextView) convertView.findViewById(R.id.tv_success);
			holder.tv_fail = (TextView) convertView.findViewById(R.id.tv_fail);
			holder.btn_tel = (Button) convertView.findViewById(R.id.btn_tel);
			holder.rl_content = (RelativeLayout) convertView.findViewById(R.id.rl_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.text.setText(list.get(position).getRealname()+","+list.get(position).getCompanyname());
		holder.tv_contect_name.setText("地址："+list.get(position).getAddr());
		holder.tv_telephone.setText("手机："+list.get(position).getMobile());
		holder.tv_success.setText("交易成功："+list.get(position).getTradeSuccess()+"笔");
		holder.tv_fail.setText("退款笔数："+list.get(position).getRefunded()+"笔");
		// A new listener replaces the previous one on every bind. The list is read at click time,
		// so a search applied between binding and clicking changes which record's number is
		// dialled.
		holder.btn_tel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ACTION_CALL places the call directly instead of opening the dialer, which
				// Android allows only with the CALL_PHONE permission; without it startActivity
				// throws SecurityException.
				Intent intent=new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+list.get(position).getMobile()));
				context.startActivity(intent);
			}
		});
		
		
		holder.rl_content.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		return convertView;
	}
	
	  @Override
	    public int getPositionForSection(int section) {
	        // SparseIntArray.get returns 0 for a section that was never stored.
	        return positionOfSection.get(section);
	    }

	    @Override
	    public int getSectionForPosition(int position) {
	        return sectionOfPosition.get(position);
	    }
	    
	    /**
	     * Section 0 is the search header and covers position 0. Each later position i gets a key
	     * of company, real name and mobile, and a new section starts at i when that key differs
	     * from the last section's label. For keys header, A, A, B at positions 0 to 3, positions 1
	     * and 2 fall in section 1 and position 3 starts section 2.
	     */
	    @Override
	    public Object[] getSections() {
	        //init sections collection
	        positionOfSection = new SparseIntArray();
	        sectionOfPosition = new SparseIntArray();
	        int count = getCount();
	        listSearch = new ArrayList<String>();
	        listSearch.add(context.getString(R.string.search_header));
	        positionOfSection.put(0, 0);
	        sectionOfPosition.put(0, 0);
	        //get all section from data list
	        for (int i = 1; i < count; i++) {
	            String letter = ((MySuportBussiness)getItem(i)).getCompanyname().substring(0)+((MySuportBussiness)getItem(i)).getRealname()+((MySuportBussiness)getItem(i)).getMobile();
	            int section = listSearch.size() - 1;
	            // Only adjacent equal keys share a section, so the same key appearing again after
	            // a different one gets a new section.
	            if (listSearch.get(section) != null && !listSearch.get(section).equals(letter)) {
	                listSearch.add(letter);
	                section++;
	                positionOfSection.put(section, i);
	            }
	            sectionOfPosition.put(i, section);
	        }
	        return listSearch.toArray(new String[listSearch.size()]);
	    }
		
	    class ViewHolder
		{
			ImageView image;
			TextView text;
			TextView tv_contect_name;
			TextView tv_telephone;
			TextView tv_success;
			TextView tv_fail;
			Button btn_tel;
			RelativeLayout rl_content;
		}

	    /**
	     * Created once and bound to copyUserList, the same object the notify override refills, so
	     * later searches see the refreshed snapshot.
	     */
	    public Filter getFilter() {
	        if (myFilter == null) {
	            myFilter = new MyFilter(copyUserList);
	        }
	        return myFilter;
	    }
	    
	    @Override
	    public void notifyDataSetChanged() {
	        super.notifyDataSetChanged();
	        if (!notiyfyByFilter) {
	            copyUserList.clear();
	            copyUserList.addAll(list3);
	        }
	    }
	  
	    protected class MyFilter extends Filter {
	        List<MySuportBussiness> mOriginalList = null;

	        public MyFilter(List<MySuportBussiness> myList) {
	            this.mOriginalList = myList;
	        }

	        @Override
	        protected synchronized FilterResults performFiltering(CharSequence charSequence) {
	            FilterResults results = new FilterResults();
	            if (mOriginalList == null) {
	                mOriginalList = new ArrayList<MySuportBussiness>();
	            }
	            if (charSequence == null || charSequence.length() == 0) {

	                results.values = copyUserList;
	                results.count = copyUserList.size();
	            } else {
	                String prefixString = charSequence.toString();
	                final int count = mOriginalList.size();
	                final ArrayList<MySuportBussiness> newValues = new ArrayList<MySuportBussiness>();

	                for (int i = 0; i < count; i++) {
	                	MySuportBussiness user = mOriginalList.get(i);
	                    String username = user.getCompanyname()+user.getRealname()+user.getMobile();
		                    // Matches anywhere in the concatenated company, real name and mobile
		                    // text; for example, a constraint of four digits matches any record
		                    // whose mobile contains them.
		                    if (username.contains(charSequence)) {
		                        newValues.add(user);
		                    } else {

		                        // A record also matches when one of the space-separated words of
		                        // that text starts with the constraint.
		                        final String[] words = username.split(" ");
		                        final int wordCount = words.length;

		                        for (int k = 0; k < wordCount; k++) {
		                            if (words[k].startsWith(prefixString)) {
		                                newValues.add(user);
		                                break;
		                            }
		                        }
		                    }
	                    }
	                    results.values = newValues;
	                    results.count = newValues.size();
	                }
	                return results;
	            }

	        @Override
	        protected synchronized void publishResults(CharSequence constraint, FilterResults results) {
	            list.clear();
	            list.addAll((List<MySuportBussiness>) results.values);
	            // With matches, the flag is set around notifyDataSetChanged so the snapshot keeps
	            // the full set. With none, the display is empty and the view is invalidated
	            // instead, so that path never refreshes the snapshot.
	            if (results.count > 0) {
	                notiyfyByFilter = true;
	                notifyDataSetChanged();
	                notiyfyByFilter = false;
	            } else {
	                notifyDataSetInvalidated();
	            }
	        }
	    }
	}
