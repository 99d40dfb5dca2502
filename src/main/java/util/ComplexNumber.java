package util;

import java.util.Objects;

/**
 * 复数类
 */
public class ComplexNumber {
    /**
     * Both parts are final, and every operation returns a new instance.
     */
    public final double re;   // the real part
    public final double im;   // the imaginary part

    /**
     * Initializes a complex number from the specified real and imaginary parts.
     * @param real the real part
     * @param img the imaginary part
     */
    public ComplexNumber(double real, double img) {
        this.re = real;
        this.im = img;
    }

    /**
     * Returns the sum of the two specified complex numbers.
     * @param first the first complex number
     * @param second the second complex number
     * @return the sum of the two complex numbers
     */
    public static ComplexNumber sum(ComplexNumber first, ComplexNumber second) {
        final double real = first.re + second.re;
        final double img = first.im + second.im;
        return new ComplexNumber(real, img);
    }

    /**
     * Returns the absolute valueof this complex number.
     * @return the absolute valueof this complex number
     */
    public double abs() {
        // hypot avoids overflow in re*re + im*im for large parts; 3+4i gives 5.
        return Math.hypot(re, im);
    }

    /**
     * Returns the phase theta of this complex number, in radians.
     * @return the phase theta of this complex number, in radians,
     *         between -pi (not inclusive) and pi (inclusive)
     */
    public double phase() {
        // atan2 handles every quadrant and re = 0, so -1+0i gives pi.
        return Math.atan2(im, re);
    }

    /**
     * Returns the sum of this complex number and the specified complex number.
     * @param that the other complex number
     * @return the sum of this complex number and the specified complex number
     */
    public ComplexNumber plus(ComplexNumber that) {
        final double real = this.re + that.re;
        final double img = this.im + that.im;
        return new ComplexNumber(real, img);
    }



    /**
     * Returns the difference between this complex number and the specified complex number.
     * @param that the subtrahend
     * @return the difference between this complex number and the specified complex number
     */
    public ComplexNumber minus(ComplexNumber that) {
        final double real = this.re - that.re;
        final double img = this.im - that.im;
        return new ComplexNumber(real, img);
    }

    /**
     * Returns the product of this complex number and the specified complex number.
     * @param that the other complex number
     * @return the product of this complex number and the specified complex number
     */
    public ComplexNumber times(ComplexNumber that) {
        final double real = this.re * that.re - this.im * that.im;
        final double img = this.re * that.im + this.im * that.re;
        return new ComplexNumber(real, img);
    }

    /**
     * Returns the product of this complex number and the scalar alpha.
     * @param alpha the scalar
     * @return the product of this complex number and the scalar alpha
     */
    public ComplexNumber scale(double alpha) {
        return new ComplexNumber(alpha * re, alpha * im);
    }

    /**
     * Returns the conjugate of this complex number.
     * @return the conjugate of this complex number
     */
    public ComplexNumber conjugate() {
        return new ComplexNumber(re, -im);
    }

    /**
     * Returns the reciprocal of this complex number.
     * @return the reciprocal of this complex number
     */
    public ComplexNumber reciprocal() {
        // The conjugate is divided by |z|^2, so 3+4i gives 0.12-0.16i. For 0+0i both parts become
        // NaN.
        final double scale = re*re + im*im;
        return new ComplexNumber(re / scale, -im / scale);
    }

    /**
     * Returns the quotient of this complex number and the specified complex number.
     * @param that the divisor
     * @return the quotient of this complex number and the specified complex number
     */
    public ComplexNumber divide(ComplexNumber that) {
       // Dividing by 0+0i follows reciprocal and gives NaN parts.
       return this.times(that.reciprocal());
    }

    /**
     * Returns the complex exponential of this complex number.
     * @return the complex exponential of this complex number
     */
    public ComplexNumber exp() {
        // Euler's formula, e^re * (cos im + i sin im), so 0+pi*i gives about -1.
        return new ComplexNumber(Math.exp(re) * Math.cos(im), Math.exp(re) * Math.sin(im));
    }

    /**
     * Returns the complex sine of this complex number.
     * @return the complex sine of this complex number
     */
    public  ComplexNumber sin() {
        // sin(a+bi) = sin a cosh b + i cos a sinh b.
        return new ComplexNumber(Math.sin(re) * Math.cosh(im), Math.cos(re) * Math.sinh(im));
    }

    /**
     * Returns the complex cosine of this complex number.
     * @return the complex cosine of this complex number
     */
    public ComplexNumber cos() {
        // cos(a+bi) = cos a cosh b - i sin a sinh b.
        return new ComplexNumber(Math.cos(re) * Math.cosh(im), -Math.sin(re) * Math.sinh(im));
    }

    /**
     * Returns the complex tangent of this complex number.
     * @return the complex tangent of this complex number
     */
    public ComplexNumber tan() {
        return sin().divide(cos());
    }


    @Override
    public boolean equals(Object ob) {
        // Only the exact same class can be equal, and the parts are compared with == and no
        // tolerance.
        if (ob == null) return false;
        if (this.getClass() != ob.getClass()) return false;
        final ComplexNumber that = (ComplexNumber) ob;
        return ((this.re == that.re) && (this.im == that.im));
    }

    /**
     * 获取实数部分
     * @return double
     */
    public double getReal() {
        return re;
    }

    /**
     * 获取虚数部分
     * @return double
     */
    public double getImaginary() {
        return im;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same two parts that equals compares; adding 0.0 turns -0.0
        // into 0.0, which equals counts as the same.
        return Objects.hash(re + 0.0, im + 0.0);
    }

    /**
     * Returns a string representation of the complex number.
     * @return a string representation of this complex number
     */
    @Override
    public String toString() {
        // The magnitude is printed first, so 3+4i gives "hypot: 5.0, complex: 3.0+4.0i", and a
        // negative imaginary part shows as "+-".
        return String.format("hypot: %s, complex: %s+%si",abs(),re,im);
    }

}
