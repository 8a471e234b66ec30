package com.bw.swahili;

import java.util.Locale;
import java.util.Random;

/**
 * Generic properties which are not specific to a certain type of exercise
 * 
 *
 */
public abstract class SimpleTask extends Statistics {

    /**
     * Returns false on a length mismatch or any duplicate key. It is called only inside assert, so
     * it runs only with assertions on.
     */
    protected boolean keysUniqueAndSizeOfEnabled(String[] keys, boolean[] enabled) {
        if (keys.length != enabled.length) return false;
        // check uniqueness of keys[]
        for(int i=0; i<keys.length;i++) {
            for(int j=i+1; j<keys.length;j++) {
                if (keys[i].contentEquals(keys[j])) return false;
            }
        }
        return true;
    }
      
    /**
     * generic "enableQuestion"
     * 
     * @param keys lookup for desired key, E.g. "nani"
     * @return true if found
     */
    protected boolean enableDisable(boolean[] enabled, String[] keys, String key, boolean yesno) {
        assert enabled.length == keys.length;
        // lookup question
        for (int q=0; q<keys.length; q++) {
            if (key.contentEquals(keys[q])) {
                enabled[q] = yesno;
                return true;
            }
        }
        return false;
          
    }
    
    protected int getEnabled(boolean[] enabled) {
        int rv = 0;
        for (int q=0; q<enabled.length; q++) {
            if (enabled[q]) rv++;
        }
        return rv;
    }
    
    /**
     * Returns the index of the randX-th true entry, counting from 0. nInCluster must be positive
     * and equal the number of true entries, since a larger value walks past the array. E.g.
     * {false,true,false,true} with randX 1 gives 3.
     */
    protected int nextInt(int nInCluster, boolean[] enableSparse) {
        int randX = rnd.nextInt(nInCluster);
        int q = -1;
        for(int i=0; randX>=0; i++) {
            q++;
            if (enableSparse[i]) randX--;
        }
        assert q>=0;
        assert q<enableSparse.length;
        return q;
    }
	
	/** extra info for the user */
    protected String info = "";
	public String getInfo() {return info;}
    
	/** what to be done by the user */
    protected String task = " - not shuffled yet - ";
    public String getTask() {return task;}

	/** SimpleTask provides solution to shown task */
    protected String solution = "";
    public String getSolution() {return solution;}
    

	/** shuffle question or sentence or ... */
	public abstract void shuffle();

	/** random number generator of this task */
	protected Random rnd = new Random();
	
	/**
	 * n must be positive.
	 */
	int nextInt(int n) {
		return rnd.nextInt(n);
	}

	/**
	 * load appropriate strings
	 * @param loc user's language as returned by Locale.getDefault().getLanguage()
	 */
	protected abstract void localize(String loc);
    
    /** c'tor */
    public SimpleTask(String[] wrongkeyx, String[] wrongkeyy) {
        super(wrongkeyx, wrongkeyy);
        // This runs the subclass override before the subclass's own field initializers, so an
        // override may only assign fields that have no initializer.
        localize(Locale.getDefault().getLanguage());
    }
}
