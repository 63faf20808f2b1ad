/*
 * Identifies a solver variable by id and keeps the list of rows that contain it.
 */
package solver;

import java.util.ArrayList;

/**
 * A variable with its id, the number of rows using it and the rows it is in.
 */
public class SolverVariable {
    public int id;
    public int usageInRowCount;
    public final ArrayList<ArrayRow> rows = new ArrayList<>();

    public SolverVariable(int id) {
        this.id = id;
    }

    public final void addToRow(ArrayRow row) {
        // A row that is already listed is skipped, so each row appears at most once; contains
        // makes this a linear scan.
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    public final void removeFromRow(ArrayRow row) {
        rows.remove(row);
    }

    @Override
    public String toString() {
        return "v" + id;
    }
}
