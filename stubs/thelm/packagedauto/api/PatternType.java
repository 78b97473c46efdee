// Stand-in for PackagedAuto.
package thelm.packagedauto.api;

public enum PatternType {
	PACKAGE, RECIPE, DIRECT
}
