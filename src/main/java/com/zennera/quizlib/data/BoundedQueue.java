/*
 * Keeps only the most recent strings, up to a fixed capacity, in a linked FIFO queue. The
 * constructor and offer both add through enqueue, which appends and then evicts from the head.
 */
package com.zennera.quizlib.data;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public final class BoundedQueue implements SimpleQueue {
	private Queue items;
	private int capacity;

	public BoundedQueue(Collection items, int capacity) {
		this.items = new LinkedList();
		this.capacity = capacity;
		if (items != null) {
			for (String s : (Collection<String>) items) {
				enqueue(s);
			}
		}
	}

	// Adds to the tail and drops the oldest entries beyond capacity
	private void enqueue(String item) {
		items.offer(item);
		// With capacity 3 and input a, b, c, d, the queue ends as b, c, d. A capacity of zero
		// empties the queue after each add.
		while (items.size() > capacity) {
			items.poll();
		}
	}

	@Override
	public final Iterator iterator() {
		return items.iterator();
	}

	@Override
	public final String poll() {
		return (String) items.poll();
	}

	@Override
	public final boolean contains(Object o) {
		return items.contains((String) o);
	}

	@Override
	public final void offer(Object o) {
		enqueue((String) o);
	}
}
