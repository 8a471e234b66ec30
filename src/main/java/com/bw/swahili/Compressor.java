/*
 * A chain of Compressor nodes maps indices. Each node that has a successor shifts any index at or
 * above its N up by one, then hands the index on. The terminal node, built with no arguments,
 * returns the index unchanged. Both collect methods record, deepest first, each node's N mapped
 * through the rest of the chain.
 */
package com.bw.swahili;

import java.util.Vector;

public class Compressor {
	int N;
	Compressor next;
	public int f (int n) {
		if (next == null) return n;
		assert next != null;
		if (n < N)	return next.f (n);
		else			return next.f (n + 1);
	}
	public Vector<Integer> collect () {
		return collect (new Vector<Integer> ());
	}
	public Vector<Integer> collect (Vector<Integer> append) {
		assert append != null;
		if (next != null) {
			next.collect (append);
			append.add (next.f(N));
		}
		return append;
	}
	/**
	 * Fills assign from index 0 and returns how many entries were written. For example, A(N=2) →
	 * B(N=0) → terminal fills {0, 3} and returns 2.
	 */
	public int collect (int[] assign) {
		assert assign != null;
		int m = -1;
		if (next != null) {
			m = next.collect (assign);
			assign[m] = next.f(N);
		}
		return m+1;
	}
	public Compressor () {
		this.N = 0;
		this.next = null;
	}
	public Compressor (int skip, Compressor next) {
		assert next != null;
		this.N = skip;
		this.next = next;
	}
}
