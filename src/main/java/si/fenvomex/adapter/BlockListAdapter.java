/*
 * List adapter that can append items to its inherited list; addList requires that list to be
 * non-null already.
 */
package si.fenvomex.adapter;

import java.util.List;

public class BlockListAdapter<T> extends DefaultListAdapter<T> {
	private int blockSize = 0;

	public void addList(List<T> list) {
		this.list.addAll(list);
		this.setList(super.list);
	}

	public void setBlockSize(int blockSize) {
		this.blockSize = blockSize;
	}

	public void showPreBlock() {
	}

	public void showNextBlock() {
	}

}
