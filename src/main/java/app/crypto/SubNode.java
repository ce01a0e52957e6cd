package app.crypto;

/**
 * Класс, представляющий один элемент конкретной записи в сегменте
 */
public class SubNode extends BaseNode {
	public static int guardF = 2;
	public static int guardG = 18;
	public static int counterD = 0;

	public Segment parent;

	/**
	 * Конструктор базового элемента {@link SubNode} из источника значений
	 * <tt>valueSource</tt>, сам элемент добавляется в записи сегмента
	 * <tt>parent</tt>
	 * 
	 * @param parent
	 *            соответствующий сегмент
	 * @param valueSource
	 *            источник значений данного элемента
	 */
	public SubNode(Segment parent, Context2 valueSource) {
		super(valueSource);
		this.parent = parent;
		// Constructing a node is enough to register it in the parent segment's entries; no
		// separate add is needed.
		parent.getEntries().add(this);
	}

	public static int guardSeventy() {
		return 70;
	}

	public static int guardUnit() {
		return 1;
	}

	@Override
	public void writeTo(ByteStream writer) {
		super.writeTo(writer);
		// Written after the base fields so the parent segment's start offset follows this node's
		// own data.
		writer.writeLong(parent.getStartOffset());
	}
}
