/*
 * Plain JUnit test of BoundedQueue. Built from three items with capacity 2, it drops the oldest,
 * and each new offer pushes out the next oldest. Polls return items in insertion order and then
 * null, and a queue with a null list and capacity 0 keeps nothing.
 */
package com.zennera.quizlib.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class BoundedQueueTest {

    @Test
    public void keepsOnlyTheNewestCapacityEntries() {
        SimpleQueue queue = new BoundedQueue(Arrays.asList("a", "b", "c"), 2);
        assertFalse(queue.contains("a"));
        queue.offer("d");
        assertFalse(queue.contains("b"));
        assertEquals("c", queue.poll());
        assertEquals("d", queue.poll());
        assertNull(queue.poll());

        SimpleQueue none = new BoundedQueue(null, 0);
        none.offer("a");
        assertFalse(none.iterator().hasNext());
    }
}
