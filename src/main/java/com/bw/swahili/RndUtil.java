/*
 * Draws N random values by chaining `Compressor` nodes, each given a bound that shrinks by one per
 * draw from M. It then collects the values into the given array, asserting that exactly N come
 * out.
 */
package com.bw.swahili;

import java.util.Random;

public class RndUtil {
    private static Random rnd = new Random();
    
    static int[] drawNfromMinto(int N, int M, int[] into) {
        assert 0 <= N;
        assert N <= M;
        assert into.length >= N;
        Compressor c = new Compressor();
        for (int i = 0; i < N; i++) {
            c = new Compressor(rnd.nextInt(M - i), c);
        }
        int got = c.collect(into);
        assert got == N;
        return into;
    }
    
    static int[] drawNfromM(int N, int M) {
        return drawNfromMinto(N, M, new int[N]);
    }

}
