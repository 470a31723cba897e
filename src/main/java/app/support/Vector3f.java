/*
 * Element with type code 7 that carries three float scale values, one per axis.
 */
package app.support;

public final class Vector3f extends TypedElement {
	public final float scaleX, scaleY, scaleZ;
	public Vector3f(float scaleX, float scaleY, float scaleZ) {
		super(7);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.scaleZ = scaleZ;
		throw null;
	}
}
