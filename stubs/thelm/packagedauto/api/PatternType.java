// Stand-in for PackagedAuto (not served here): what an encoded AE pattern package stands for.
package thelm.packagedauto.api;

public enum PatternType {
    PACKAGE, RECIPE, DIRECT
}
