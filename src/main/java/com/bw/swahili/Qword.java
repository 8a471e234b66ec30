/*
 * Lists the Swahili wh-question words, each with a distinct single-bit mask (NONE is 0), the word
 * itself, and a hint that is "-" for words used as attached forms. Masks are combined with OR in
 * sentence parts and tested with AND, so one part can belong to several questions. The `qwords`
 * array fixes the index order of question words that other classes use for their flags, hints and
 * counters.
 */
package com.bw.swahili;

/**
 * Wh-questions.
 */
public enum Qword {
//                    Mask                  qword           hint
    NONE             (0,                    "",             ""),
    LINI             (1,                    "lini",         ""),
    SAANGAPI         (1<<1,                 "saa ngapi",    ""),
    KWANINI          (1<<2,                 "kwa nini",     ""),
    NINI             (1<<3,                 "nini",         ""),
    NANI             (1<<4,                 "nani",         ""),
    VIPI             (1<<5,                 "vipi",         ""),
    JE               (1<<6,                 "je",           "-"),
    NGAPI            (1<<7,                 "ngapi",        "-"),
    GANI             (1<<8,                 "gani",         ""),
    WAPI             (1<<9,                 "wapi",         ""),
    BEIGANI          (1<<10,                "bei gani",     ""),
    FANYANINI        (1<<11,                "fanya nini",   ""),
    ANANI            (1<<12,                "a nani",       "-"),
    KIASIGANI        (1<<13,                "kiasi gani",   "-"),
    ;
    private final int mask;
    private final String qword, hint;
    private Qword(int mask, String qword, String hint) {
        this.mask = mask;
        this.qword = qword;
        this.hint = hint;
    }
    public int mask(){return mask;}
    public String qword(){return qword;}
    /**
     * JE is appended to the given text, so "Amelala" becomes "Amelalaje"; NGAPI is passed through
     * `nc.addPrefix`; every other word is returned alone, ignoring both arguments.
     */
    public String qword(String noun, Nominalclass nc) {
        return this == JE?(noun + qword):(this==NGAPI?nc.addPrefix(qword):qword);
    };
    public String hint(){return hint;}
    
    /**
     * Entries are `hint` plus `qword`, for example "-je" and "saa ngapi". This order defines the
     * shared index, and NONE's empty form is left out.
     */
    public final static String []qwords = {
            NANI.hint()+       NANI.qword(),         ANANI.hint()+  ANANI.qword(),
            JE.hint()+         JE.qword(),           VIPI.hint()+   VIPI.qword(),
            NINI.hint()+       NINI.qword(),         FANYANINI.hint()+  FANYANINI.qword(),
            WAPI.hint()+       WAPI.qword(),         KWANINI.hint()+ KWANINI.qword(),
            GANI.hint()+       GANI.qword(),         LINI.hint()+    LINI.qword(),
            SAANGAPI.hint()+   SAANGAPI.qword(),     NGAPI.hint()+   NGAPI.qword(),
            BEIGANI.hint()+    BEIGANI.qword(),      KIASIGANI.hint()+KIASIGANI.qword()
    };
    
    /**
     * Returns -1 for NONE, whose form matches no entry.
     */
    public static int qwords(Qword q) {
        for(int i=0; i<qwords.length; i++) {
            if (qwords[i].contentEquals(q.hint()+q.qword())) {
                return i;
            }
        }
        return -1;
    }
};
