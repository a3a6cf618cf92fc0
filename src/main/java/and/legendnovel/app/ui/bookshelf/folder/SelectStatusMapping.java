/*
 * At class load, builds an array indexed by SelectStatusEnum ordinal that maps EMPTY to 1, ALL to
 * 2 and OTHER to 3. Any other constant maps to 0. Each NoSuchFieldError catch lets the table still
 * load if that constant is absent at run time.
 */
package and.legendnovel.app.ui.bookshelf.folder;

public abstract class SelectStatusMapping {
    public static final int[] $SwitchMap$and$legendnovel$app$ui$bookshelf$folder$SelectStatusEnum;

    static {
        int[] map = new int[SelectStatusEnum.values().length];
        try {
            map[SelectStatusEnum.EMPTY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[SelectStatusEnum.ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[SelectStatusEnum.OTHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$and$legendnovel$app$ui$bookshelf$folder$SelectStatusEnum = map;
    }
}
