package com.dravenex.zyyg.ui;

import com.dravenex.zyyg.entity.SelectItem;

import java.util.Comparator;

/**
 * Callers sort raw lists with it, so any non-SelectItem in them throws ClassCastException.
 */
public class SelectItemComparator implements Comparator<SelectItem>{
	/**
	 * getLabel must not return null.
	 */
	@Override
	public int compare(SelectItem o1, SelectItem o2) {  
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
}
