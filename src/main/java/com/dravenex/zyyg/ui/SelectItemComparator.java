package com.dravenex.zyyg.ui;

import com.dravenex.zyyg.entity.SelectItem;

import java.util.Comparator;

/**
 * This is a raw Comparator, and compare casts both arguments, so any non-SelectItem throws
 * ClassCastException.
 */
public class SelectItemComparator implements Comparator{
	/**
	 * getLabel must not return null.
	 */
	public int compareItems(SelectItem o1, SelectItem o2) {  
	       // 标签相同的不分先后,标签为"@"的排在最前,标签为"#"的排在最后  
	       if(o1.getLabel().equals(o2.getLabel())){
	           return 0;
	       }
	       if(o1.getLabel().equals("@")||o2.getLabel().equals("#")){
	           return -1;  
	       }
	       if(o1.getLabel().equals("#")||o2.getLabel().equals("@")){
	           return 1;  
	       }
	       // 其余按标签排序  
	       return o1.getLabel().compareTo(o2.getLabel());  
	} 
	@Override
	public int compare(Object o1, Object o2) {
		return compareItems((SelectItem)o1,(SelectItem)o2);
	}
}
