/*
 * Holds static helpers shared by the game screens. It loads images, picks random ints, tests
 * rectangles for overlap or for contact on one side, and depth-sorts Sprite vectors with
 * quicksort. It also stores an int array as a single record in RMS, which MainMenu's save and load
 * use, and exits the midlet.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.RecordStore;

public final class Utils {

	private static Random random = new Random();

	// hold global the tables
	private static short curveTable[] = { 0, 18, 36, 54, 71, 89, 107, 125, 143,
			160, 178, 195, 213, 230, 248, 265, 282, 299, 316, 333, 350, 367,
			384, 400, 416, 433, 449, 465, 481, 496, 512, 527, 543, 558, 573,
			587, 602, 616, 630, 644, 658, 672, 685, 698, 711, 724, 737, 749,
			761, 773, 784, 796, 807, 818, 828, 839, 849, 859, 868, 878, 887,
			896, 904, 912, 920, 928, 935, 943, 949, 956, 962, 968, 974, 979,
			984, 989, 994, 998, 1002, 1005, 1008, 1011, 1014, 1016, 1018, 1020,
			1022, 1023, 1023, 1024, 1024 };

	private static short[] reversedCurveTable;

	// form reverted curve
	public static void buildReversedCurve() {
		// Entry i takes entry 90 - i, so the table is read back to front; both tables have 91
		// entries.
		reversedCurveTable = new short[91];
		for (int i = 0; i <= 90; i++) {
			reversedCurveTable[i] = curveTable[90 - i];
		}
	}

	/** Load image by path */

	public static Image loadImage(String path) {
		Image image = null;

		try {
			image = Image.createImage(path);
		} catch (Exception ee) {
		}
		// A failed load returns null and only prints the path, so callers have to handle a null
		// image.
		if (image == null) {
			System.out.println("Load image '" + path + "' :ERORR ");
		}

		return image;
	}

	/** Get random number between 2 points */

	public static int randomRange(int bottom, int top) {
		// The result lies from bottom up to top - 1. For example, (3, 7) gives 3 to 6. top must be
		// greater than bottom, because Random.nextInt rejects a bound of zero or less.
		return bottom + random.nextInt(top - bottom);
	}

	/** Exit the midlet. */

	public static void destroyMidlet() {
		try {
			TMidlet.instance.destroyApp(true);
		} catch (MIDletStateChangeException ex) {
			ex.printStackTrace();
		}
	}

	/** Check if 2 boxes overlap each other */

	public static boolean rectsOverlap(int x1, int y1, int w1, int h1, int x2,
			int y2, int w2, int h2) {
		// The edges are inclusive, so boxes that only touch count as overlapping. For example,
		// x1=0, w1=10 and x2=10 overlap.
		if (x1 + w1 >= x2 && x1 <= x2 + w2 && y1 + h1 >= y2 && y1 <= y2 + h2)
			return true;

		return false;
	}

	/** Check if the point lies strictly inside the box */

	public static boolean pointInRect(int x, int y, int rx, int ry, int rw,
			int rh) {
		if (x > rx && x < rx + rw && y > ry && y < ry + rh)
			return true;

		return false;
	}

	/** If overlap in demand "side", e.g down,top,left or right collide */

	public static boolean collideIfSide(int x1, int y1, int w1, int h1,
			int x2, int y2, int w2, int h2, int side) {
		// Each side runs only when GameScreen3.hero.state has its paired value (0 with 1, 1 with
		// 0, 2 with 3, 3 with 2); any other state, or a side outside 0 to 3, gives false.
		switch (side) {
		case 0:
			if (GameScreen3.hero.state == 1) {
				if (x1 + w1 > x2 && x1 < x2 + w2 && y1 + h1 >= y2 && y1 < y2)
					return true;
				return false;
			}

			break;
		case 1:
			if (GameScreen3.hero.state == 0) {
				if (x1 + w1 > x2 && x1 < x2 + w2 && y1 <= y2 + h2
						&& y1 + h1 > y2 + h2)
					return true;
				return false;
			}

			break;
		case 2:
			if (GameScreen3.hero.state == 3) {
				if (y1 + h1 > y2 && y1 < y2 + h2 && x1 + w1 >= x2 && x1 < x2)
					return true;
				return false;
			}

			break;
		case 3:
			if (GameScreen3.hero.state == 2) {
				if (y1 + h1 > y2 && y1 < y2 + h2 && x1 <= x2 + w2
						&& x1 + w1 > x2 + w2)
					return true;
				return false;
			}
			break;
		}

		return false;
	}

	/** If overlap in demand "side" */
	public static boolean collideSide(int x1, int y1, int w1, int h1, int x2,
			int y2, int w2, int h2, int side) {
		switch (side) {
		case 0:
			// Side 0 means box 1's bottom has reached box 2's top while box 1's top is still above
			// it. Side 1 is the same from below, side 2 from the left and side 3 from the right.
			if (x1 + w1 > x2 && x1 < x2 + w2 && y1 + h1 >= y2 && y1 < y2)
				return true;
			break;
		case 1:
			if (x1 + w1 > x2 && x1 < x2 + w2 && y1 <= y2 + h2
					&& y1 + h1 > y2 + h2)
				return true;
			break;
		case 2:
			if (y1 + h1 > y2 && y1 < y2 + h2 && x1 + w1 >= x2 && x1 < x2)
				return true;
			break;
		case 3:
			if (y1 + h1 > y2 && y1 < y2 + h2 && x1 <= x2 + w2
					&& x1 + w1 > x2 + w2)
				return true;
			break;
		}

		return false;
	}

	/** Convert to byte array */

	public static byte[] intsToBytes(int[] datas) {
		try {
			ByteArrayOutputStream bStream = new ByteArrayOutputStream();
			DataOutputStream dStream = new DataOutputStream(bStream);

			for (int i = 0; i < datas.length; i++)
				dStream.writeInt(datas[i]);

			// Each int is written big-endian in 4 bytes, the order DataInputStream.readInt reads
			// back.
			byte[] b = bStream.toByteArray();
			dStream.close();
			return b;
		} catch (Exception ex) {
		}
		return null;
	}

	/** Load values from record buffer */

	public static final byte[] loadRecord(String name) {
		try {
			RecordStore rStore = RecordStore.openRecordStore(name, false);
			// Only record 1 is read; a missing store or record prints a message and returns null.
			byte[] b = rStore.getRecord(1);
			rStore.closeRecordStore();
			return b;
		} catch (Exception ex) {
			System.out.println("rms '" + name + "' not found!");
		}

		return null;
	}

	/** save data to record buffer */

	public static final void saveRecord(byte[] data, String name) {
		try {
			RecordStore rStore = RecordStore.openRecordStore(name, true);

			// The first save adds a record, and later saves overwrite record 1, so the store keeps
			// a single record.
			if (rStore.getNumRecords() == 0)
				rStore.addRecord(data, 0, data.length);
			else
				rStore.setRecord(1, data, 0, data.length);

			rStore.closeRecordStore();
		} catch (Exception ex) {
			System.out.println("save rms '" + name + "' error!");
		}
	}

	/** Run the sender job in a new thread */

	public static void runInThread(String _message, String _serverAddress,
			Callback _onSuccess, Callback _onFailure) {
		// Returns at once; the outcome comes later through one of the two callbacks passed to
		// SmsSender.
		new Thread(new SmsSender(_serverAddress, _message, _onSuccess,
				_onFailure)).start();
	}



	/** Sort the entire list by increasing depth */

	public static void sortByDepth(Vector list) {
		// An empty or one-element list gives highIndex - lowIndex <= 0 and returns at once.
		quickSortByDepth(list, 0, list.size() - 1);
	}

	/** Sorts some of the list. */

	private static void quickSortByDepth(Vector list, int lowIndex, int highIndex) {

		if (highIndex - lowIndex <= 0) { // already sorted
			return;
		}

		// set up for walk through
		int i = lowIndex - 1;
		int j = highIndex;
		// The pivot is the last element's depth.
		int random = ((Sprite) list.elementAt(highIndex)).depth;

		// walk through from both ends
		while (true) {
			// The scan of i always stops by the pivot itself, because the pivot's depth is not
			// less than itself. The scan of j stops at index 0 through its j > 0 check.
			while (((Sprite) list.elementAt(++i)).depth < random)
				;
			while (j > 0 && ((Sprite) list.elementAt(--j)).depth > random)
				;
			// Trace with depths [5,1,3] and pivot 3. i stops at 0 and j at 1, so they swap to
			// [1,5,3]. Next i stops at 1 and j at 0, so the loop breaks. The final swap gives
			// [1,3,5].
			if (i >= j) {
				break;
			} else {
				swapElements(list, i, j);
			}
		}

		// finish up with partition
		swapElements(list, i, highIndex);

		// recursively sort the partitions
		quickSortByDepth(list, lowIndex, i - 1);
		quickSortByDepth(list, i + 1, highIndex);
	}

	/** Swap 2 element in the list */

	private static void swapElements(Vector list, int id1, int id2) {
		// The element at id2 is held in temp because the next line overwrites that slot.
		Object temp = list.elementAt(id2);
		list.setElementAt(list.elementAt(id1), id2);
		list.setElementAt(temp, id1);
	}
}
