/*
 * Minimal iterable FIFO contract: take the head, test membership, add an element.
 */
package com.zennera.quizlib.data;

public interface SimpleQueue extends Iterable {

	Object poll();

	boolean contains(Object o);

	void offer(Object o);
}
