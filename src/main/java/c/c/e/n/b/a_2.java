package c.c.e.n.b;

public enum a_2 {

	L (0x1),
	M (0x0),
	Q (0x3),
	H (0x2);


	public final int h;

	a_2(int h) {
		this.h = h;
	}

}
