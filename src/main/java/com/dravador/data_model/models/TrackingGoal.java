/*
 * Records a goal name and copies a screen stack into nodes of screen tag and null value.
 */
package com.dravador.data_model.models;

import com.dravador.utils.ScreenStackEntry;

import java.util.ArrayList;
import java.util.List;

public class TrackingGoal {

	class Node {
		String nm;
		Object v;
		
		Node(String nm, Object v) {
			this.nm=nm;
			this.v=v;
		}
	}
	
	String goal;
	ArrayList<Node> stack;
	
	public TrackingGoal(String goal, List<ScreenStackEntry> stack) {
		this.goal = goal;
		// A null or empty stack leaves this.stack null rather than an empty list.
		if(stack!=null && stack.size() > 0) {
			this.stack = new ArrayList<Node>();
			for (ScreenStackEntry entry : stack) {
				Node node = new Node(entry.getScreenTag(), null);
				this.stack.add(node);
			}
		}
	}
	
	
}
