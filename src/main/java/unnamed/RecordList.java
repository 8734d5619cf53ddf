package unnamed;

import java.util.ArrayList;

/**
 * A player's results, one record per game played.
 */
public class RecordList extends ArrayList<Record> {
}
