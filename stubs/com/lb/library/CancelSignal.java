/*
 * Stand-in for the outside library's cancel signal, which cannot be had here: a flag that one
 * thread sets and another reads.
 */
package com.lb.library;

public class CancelSignal {
	private volatile boolean cancelled;

	public void cancel() {
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}
}
