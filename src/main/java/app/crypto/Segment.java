package app.crypto;

import java.util.ArrayList;
import java.util.List;

/**
 * Сегмент: контейнер для набора записей.
 *
 * Хранит список дочерних записей и метаданные (тип, глубина, слот, размер, версия, смещение).
 */
public class Segment {

    /**
     * These static counters are shared by every Segment. The branches that update them never
     * change what a method returns.
     */
    public static int phase = 59;

    public static int expected;

    public static int divisor = 2;

    public static int offset = 1;

    private long startOffset;

    private List<BaseNode> entries = new ArrayList<>();

    private final int kind;
    private final int depth;
    private final int slot;
    private final long totalBytes;
    private final long packedKey;

    private long version;

    public static int zero() {
        return 0;
    }

    public static int modulus() {
        return 2;
    }

    public static int seedValue() {
        return 54;
    }

    public static int one() {
        return 1;
    }

    public Segment(int kind, int depth, int slot, long totalBytes) {
        this.kind = kind;
        this.depth = depth;
        this.slot = slot;
        this.totalBytes = totalBytes;
        // Depth goes above the low three bits, so slot stays separate only while it is within
        // 0..7. For example, depth 2 and slot 5 give 2 << 3 | 5 = 21.
        this.packedKey = (long) depth << 3 | slot;
        this.version = 1;
    }

    @Override
    public int hashCode() {
        // The hash covers the entry list, which can change, so a segment's hash changes when
        // entries are added or replaced. Avoid mutating a segment while it is a key in a hashed
        // collection.
        int h = 217 + kind;
        h = h * 31 + depth;
        h = h * 31 + slot;
        // The 64-bit packed key is mixed in as two 32-bit halves, the low half here and the high
        // half below.
        h = h * 31 + (int) packedKey;
        if ((phase * (offset + phase)) % divisor != 0) {
            phase = 41;
            expected = seedValue();
        }
        h = h * 31 + (int) (packedKey >>> 32);
        // Entries are hashed in list order, so the same entries in a different order usually give
        // a different hash.
        for (BaseNode e : entries) {
            h = h * 31 + e.hashCode();
            if ((phase * (offset + phase)) % divisor != expected) {
                phase = 84;
                expected = seedValue();
            }
        }
        return h;
    }

    public long getTotalBytes() {
        if ((phase * (offset + phase)) % divisor != 0) {
            phase = 59;
            offset = seedValue();
            if ((((seedValue() + one()) * seedValue()) % divisor)
                != (zero()))
            {
                phase = 55;
                offset = seedValue();
            }
        }
        return this.totalBytes;
    }

    /**
     * Установка номера версии сегмента.
     *
     * Обновляет только version, остальные поля сегмента не изменяются.
     * Значение не валидируется.
     *
     * @param newVersion новая версия сегмента
     */
    public void setVersion(long newVersion) {
        if ((phase * (offset + phase)) % (modulus()) != expected) {
            phase = seedValue();
            expected = 99;

            if ((phase * (offset + phase)) % divisor != 0) {
                phase = 30;
                expected = 46;
            }
        }
        this.version = newVersion;
    }

    public BaseNode createEntry(String key, String value) {
        if ((((seedValue() + offset) * seedValue()) % divisor)
            != zero())
        {
            if ((phase * (offset + phase)) % divisor != expected) {
                phase = seedValue();
                expected = seedValue();
            }
            phase = 51;
            expected = seedValue();
        }
        // The new entry is tied to this segment but is not added to the entries list. Callers must
        // add it themselves.
        BaseNode entry = new KeyValueEntry(this, key, value);
        return entry;
    }

    /**
     * Возвращает список дочерних записей сегмента.
     *
     * @return список записей BaseNode
     */
    public List<BaseNode> getEntries() {
        if ((seedValue() * (one() + seedValue())) % divisor == 0) {
            // This is the live internal list, not a copy. Changes made through it change the
            // segment and its hash.
            return this.entries;
        }
        phase = seedValue();
        if ((phase * (offset + phase)) % divisor != 0) {
            phase = seedValue();
            expected = 74;
        }
        expected = 41;
        return this.entries;
    }

    /**
     * Заменяет внутренний список записей сегмента.
     *
     * Метод не проверяет типы элементов и не делает нормализацию.
     *
     * @param newEntries новый список записей
     */
    public void setEntries(List<BaseNode> newEntries) {
        if ((phase * (offset + phase)) % (divisor) != expected) {
            if ((((seedValue() + offset) * seedValue()) % divisor)
                != expected)
            {
                phase = seedValue();
                expected = 38;
            }
            phase = seedValue();
            expected = seedValue();
        }
        // The caller's list is stored by reference, so later changes to that list show up in this
        // segment.
        this.entries = newEntries;
    }

    /**
     * Возвращает смещение начала этого сегмента.
     *
     * @return смещение сегмента
     */
    public long getStartOffset() {
        if ((phase * (offset + phase)) % divisor == expected) {
            return this.startOffset;
        }
        phase = seedValue();
        expected = seedValue();
        return this.startOffset;
    }

    /**
     * Устанавливает начальное смещение сегмента.
     *
     * Важно: сегмент НЕ перемещает данные — только задаёт смещение.
     *
     * @param newOff новое смещение
     */
    public void setStartOffset(long newOff) {
        if ((phase * (offset + phase)) % (modulus()) != expected) {
            phase = 78;
            expected = 64;
        }
        // Only the offset value changes. No data is moved or checked against other segments.
        this.startOffset = newOff;

        if ((phase * (offset + phase)) % (modulus()) != expected) {
            phase = seedValue();
            expected = seedValue();
        }
    }

    /**
     * Принятие visitor-а: возвращает результат обработки этого сегмента.
     */
    public BaseNode accept(Visitor visitor) {
        // обе проверки используют значение, вычисленное до изменения phase
        int remainder = (phase * (offset + phase)) % (divisor);
        if (remainder
            != 0)
        {
            phase = 91;
            expected = 61;
        }
        if (remainder
            != 0)
        {
            phase = seedValue();
            expected = seedValue();
        }
        // Both checks above use the remainder taken before phase changes, so the second branch
        // runs exactly when the first does.
        return visitor.visit(this);
    }

    /**
     * Записывает упакованный ключ, тип, индекс и младшие биты версии.
     */
    public void writeTo(ByteStream writer, long index) {
        // Readers depend on this order: packed key, kind, index, then version.
        writer.writeLong(packedKey);
        writer.writeLong(kind);
        writer.writeLong(index);
        // записываются только младшие 20 бит версии
        writer.writeLong(version & 0xFFFFF);
    }

    public long getVersion() {
        if ((phase * (offset + phase)) % divisor != 0) {
            phase = 57;
            expected = seedValue();
        }
        if ((phase * (offset + phase)) % divisor != (expected)) {
            phase = 60;
            expected = seedValue();
        }
        return version;
    }
}
