package com.google.android.gms.b;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RMixTest {

    @Test
    public void mixComputesEarlyStepsAndIgnoresArguments() {
        f s = new f();
        s.ˋ = 0x2C;
        s.ᵎˉ = 0x0A;
        s.ᵔʼ = 0x0F;
        s.ˋˏ = 0x100;
        s.ˊʼ = 0x10;
        s.ˈⁱ = 0xFF;
        s.ʾⁱ = 0x1000;
        s.ˆᵎ = 0x1020;
        s.ˆˑ = 0xF00;
        s.n = 0x2;
        s.j = 0x1000;
        s.ˋˋ = 0x4000;
        s.ˉˉ = 0x140;
        s.ⁱˋ = 0x3;
        s.ʻᐧ = 0x4020;
        new r(s).ˋ(null, null);
        // Lines 84-97: ʼٴ = 0x2C & 0xA = 0x8; ⁱᵎ = (0xF & ~0x8) ^ 0x100 = 0x107;
        // ˋˏ = (0xFF & ~((0xF & 0x8) ^ 0x10)) ^ 0x107 = 0xE7 ^ 0x107 = 0x1E0; ﾞי = 0x1E0; ʾⁱ = 0x11E0.
        // None of the fields below is assigned again later in r.
        assertEquals(0x80, s.ˉˉ);    // 0x140 ^ ((0x11E0 & ~0x1020) ^ ٴˊ (0))
        assertEquals(0x101, s.ⁱˋ);   // 0x3 ^ ((0xF00 & 0x11E0) ^ n)
        assertEquals(0x1C0, s.ʻᐧ);   // 0x4020 ^ ((0x11E0 & ~0x1000) ^ ˋˋ)
        assertEquals(0x11CC, s.ˆʼ);  // (0x11E0 & ~0) ^ ˆ (0) ^ ˋ
    }
}
