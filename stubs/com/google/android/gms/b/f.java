// Stand-in for the shared state of a vendored Play services class (library internals): just the long fields r uses.
package com.google.android.gms.b;

final class f {
    long q, ˑᵎ, ﹳᐧ, ˊᵔ, ⁱᵎ, o, ᴵˋ, ᵔי, a, ˋʾ;
    long ﹳᵢ, b, ˋי, ˏﹶ, ـᵔ, ﹶ, ʽʾ, ˎˋ, ʿᐧ, ʾי;
    long ˊʿ, ٴˑ, ᵔʼ, ʼٴ, ˋ, ᵎˉ, p, ˋˊ, ˈⁱ, ˋˏ;
    long ˊʼ, ﾞי, ʾⁱ, ˆᵎ, ٴˊ, ˉˉ, ˆˑ, n, ⁱˋ, j;
    long ˋˋ, ʻᐧ, ˆʼ, ˆ, ـ, c, ˈﹶ, ﹳʻ, יʼ, ᵢʾ;
    long ﾞʽ, ˉـ, ˋʿ, ᵔˏ, ʼⁱ, ˉﾞ, ــ, ˊˎ, ʿʿ, ﾞˑ;
    long ˋﹶ, ˑˎ, ﾞˏ, ٴـ, ᐧᐧ, ˈᐧ, ˆᐧ, ˎי, ᵎˈ, ˋʼ;
    long ˋˈ, ˈʼ, ˉˈ, ˉⁱ, ᵢᐧ, ᐧˑ, ʿ, ﹳˊ, ʿˏ, ˊי;
    long ˆˎ, ˉ, ᵔ, ⁱˎ, ʿʽ, ᵎᵢ, ﹶˊ, ʻˎ, ʽʽ, ᐧʻ;
    long ٴʽ, ʾʿ, ᴵᵎ, f, ٴי, ʼʿ, ˊᐧ, ʼᐧ, ˑ, h;
    long ˈˈ, ⁱˊ, ʽـ, יˊ, ᴵᴵ, ﹶᴵ, ﹶʿ, ⁱᵢ, ـˏ, ﹶٴ;
    long ˎᐧ, ⁱʿ, יـ, ᐧᵢ, ﹶˋ, ˉᴵ, ˈי, e, l, ⁱʽ;
    long ʿי, r, ʻ, k, t, ᐧᵎ, ⁱˑ, d, ʼˊ, ˑٴ;
    long g, ʼˏ, ﹶﹳ, ˋʽ, ˈᵔ, m, ʿˈ, ˎᵢ, ᵔᵎ, ᴵᵔ;
    long i, ʻˋ, ˉٴ, ˋﾞ, ﹶᵎ, ᵎˆ, ʼﹳ, ˉʾ, ʿᵢ, ˈʻ;
    long ʼᴵ, ˏˆ, ﹶⁱ, ˉˋ, ˉᐧ, ﹳʽ, ﾞˎ, ʻـ, ᐧⁱ, ⁱⁱ;
    long ʻי, ʿˊ, v, ᵔˎ, u, s, ᴵˈ, ﹳᵔ, w, x;
    long y, z, A, B, C;
}
