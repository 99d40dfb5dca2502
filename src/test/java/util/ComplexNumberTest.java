/*
 * Checks ComplexNumber's arithmetic and its exp, sin, cos and tan through algebraic identities to
 * within 1e-12, so no expected value has to be worked out by hand. Equality, by contrast, is exact
 * on both parts, with hashCode agreeing for equal values.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ComplexNumberTest {

    private static void assertClose(double re, double im, ComplexNumber z) {
        // The message carries z's toString, so a failure shows the whole number and not just the
        // part that missed.
        assertEquals("re of " + z, re, z.re, 1e-12);
        assertEquals("im of " + z, im, z.im, 1e-12);
    }

    @Test
    public void arithmeticIdentities() {
        ComplexNumber a = new ComplexNumber(3, 4);
        ComplexNumber b = new ComplexNumber(1, -2);
        assertClose(4, 2, a.plus(b));
        assertClose(2, 6, a.minus(b));
        assertClose(11, -2, a.times(b));            // (3+4i)(1-2i) = 3 - 6i + 4i + 8
        assertClose(-6, -8, a.scale(-2));
        assertClose(25, 0, a.times(a.conjugate())); // z * conj(z) = |z|^2
        // 1/(3+4i) = (3-4i)/25 = 0.12 - 0.16i.
        assertClose(0.12, -0.16, a.reciprocal());
        assertClose(3, 4, a.times(b).divide(b));
        assertEquals(5.0, a.abs(), 0.0);
        // A delta of 0 means the phase of -1 must be exactly Math.PI.
        assertEquals(Math.PI, new ComplexNumber(-1, 0).phase(), 0.0);
        // The modulus comes first, and a negative imaginary part is written after the "+", so
        // conj(3+4i) shows as 3.0+-4.0i.
        assertEquals("hypot: 5.0, complex: 3.0+-4.0i", a.conjugate().toString());
    }

    @Test
    public void transcendentalFunctionsSatisfyIdentities() {
        assertClose(-1, 0, new ComplexNumber(0, Math.PI).exp()); // e^(i*pi) = -1
        ComplexNumber z = new ComplexNumber(0.7, -1.3);
        ComplexNumber s = z.sin();
        ComplexNumber c = z.cos();
        assertClose(1, 0, s.times(s).plus(c.times(c)));          // sin^2 + cos^2 = 1
        ComplexNumber i = new ComplexNumber(0, 1);
        ComplexNumber euler = c.plus(i.times(s));                // e^(iz) = cos z + i sin z
        assertClose(euler.re, euler.im, i.times(z).exp());
        // tan z times cos z must give back sin z.
        assertClose(s.re, s.im, z.tan().times(c));
    }

    @Test
    public void equalityIsExactOnBothParts() {
        ComplexNumber z = new ComplexNumber(0.1 + 0.2, 1);
        assertEquals(new ComplexNumber(0.1 + 0.2, 1), z);
        assertEquals(new ComplexNumber(0.1 + 0.2, 1).hashCode(), z.hashCode());
        // In double arithmetic 0.1 + 0.2 is 0.30000000000000004, so it differs from the literal
        // 0.3.
        assertNotEquals(new ComplexNumber(0.3, 1), z); // no tolerance
        assertNotEquals(z.conjugate(), z);
    }
}
