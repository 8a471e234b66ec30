package com.bw.swahili;

public enum Nominalclass {
	NONE("", ""), MWAsn("m", "mw"), MWApl("wa", "w"), KIVIsn("ki", "ch"), KIVIpl("vi", "vy"),
	Nsn("", "ny"), Npl("", "ny"), JIMAsn("", "j"), JIMApl("ma", "m"), MMIsn("m", "mw"), MMIpl("mi", "my"),
	Usn("m", "mw"), Upl("", "ny"), PA("pa", "p"), KU("ku", "kw");
	
	private final String cons_prefix;
	private final String vowel_prefix;
	
	Nominalclass (String p1, String p2) { this.cons_prefix = p1; this.vowel_prefix = p2; }
	public String cons_prefix()  { return cons_prefix; }
	public String vowel_prefix() { return vowel_prefix; }
	/**
	 * An empty noun gives no prefix. A vowel start always takes vowel_prefix. The consonant test
	 * is case-sensitive, but the vowel test is not.
	 */
	public String getPrefix (String noun) {
		if (noun.contentEquals("")) return "";
		if ("AEIOUaeiou".indexOf(noun.charAt(0)) >= 0)
			return vowel_prefix;
		else if (this.equals(Nsn) || this.equals(Npl) || this.equals(Upl)) {
			// N and U plural consonant stems: b, p, v take "m"; l, r take "nd"; c, d, g, j, z take
			// "n".
			if ("bpv".indexOf(noun.charAt(0)) >= 0)
				return "m";
			else if ("lr".indexOf(noun.charAt(0)) >= 0)
				return "nd";
			else if ("cdgjz".indexOf(noun.charAt(0)) >= 0)
				return "n";
			else
				return "";
		}
		else
			return cons_prefix;
	}
	public String addPrefix (String noun) {return getPrefix(noun) + noun;}
}
