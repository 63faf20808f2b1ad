/*
 * Checks the sparse row of solver variables backed by a VariableCache. Entries stay ordered by
 * variable id whatever the insertion order. Each variable's usage count and row set follow its
 * membership. A coefficient that cancels to zero drops the variable, and use substitutes a row
 * that defines a variable.
 */
package solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cache.VariableCache;

import org.junit.Test;

public class ArrayLinkedVariablesTest {
    private final VariableCache cache = new VariableCache();

    private SolverVariable variable(int id) {
        SolverVariable v = new SolverVariable(id);
        cache.indexedVariables[id] = v;
        return v;
    }

    /**
     * Links the row and its variables both ways, since the tests read vars.row and use reads the
     * definition row's variables.
     */
    private ArrayLinkedVariables row() {
        ArrayRow row = new ArrayRow();
        ArrayLinkedVariables vars = new ArrayLinkedVariables(row, cache);
        row.variables = vars;
        return vars;
    }

    @Test
    public void sparseRowPutGetRemoveKeepsIdOrderAndGrows() {
        ArrayLinkedVariables vars = row();
        SolverVariable[] v = new SolverVariable[12];
        // Inserted from id 11 down to 0 with coefficient id + 1, yet index 0 holds v0 and index 11
        // holds v11, so positions follow the id.
        for (int id = 11; id >= 0; id--) {
            v[id] = variable(id);
            vars.put(v[id], id + 1);
        }
        assertEquals(12, vars.getCurrentSize());
        assertSame(v[0], vars.getVariable(0));
        assertSame(v[11], vars.getVariable(11));
        assertEquals(5f, vars.get(v[4]), 0);
        assertEquals(1, v[4].usageInRowCount);
        assertTrue(v[4].rows.contains(vars.row));

        assertEquals(5f, vars.remove(v[4], true), 0);
        assertFalse(vars.contains(v[4]));
        assertEquals(0f, vars.get(v[4]), 0);
        assertEquals(0, v[4].usageInRowCount);
        assertFalse(v[4].rows.contains(vars.row));
        // Putting 0 removes v3, leaving 10 of the 12 entries.
        vars.put(v[3], 0f);
        assertEquals(10, vars.getCurrentSize());
        // Re-adding v4 places it at index 3, after v2, so v5 moves to index 4.
        vars.put(v[4], 2f);
        assertEquals(2f, vars.getVariableValue(3), 0);
        assertSame(v[5], vars.getVariable(4));
    }

    @Test
    public void addCancelsToZeroAndUseSubstitutesADefinition() {
        SolverVariable x = variable(1);
        SolverVariable y = variable(2);
        SolverVariable z = variable(3);
        ArrayLinkedVariables vars = row();
        vars.add(x, 2f, true);
        vars.add(y, 1f, true);
        // y's +1 and -1 cancel, so y leaves the row and only x remains.
        vars.add(y, -1f, true);
        assertFalse(vars.contains(y));
        assertEquals(1, vars.getCurrentSize());

        // x = 3 z, so 2 x becomes 6 z
        ArrayLinkedVariables definitionVars = row();
        ArrayRow definition = definitionVars.row;
        definition.variable = x;
        definitionVars.put(z, 3f);
        // use returns x's coefficient 2 and replaces x by 2 × 3 z = 6 z.
        assertEquals(2f, vars.use(definition, true), 0);
        assertFalse(vars.contains(x));
        assertEquals(6f, vars.get(z), 0);

        // Inverting gives -6 z, and halving then gives -3 z.
        vars.invert();
        vars.divideByAmount(2f);
        assertEquals(-3f, vars.get(z), 0);
        assertEquals(" -> -3.0 : v3", vars.toString());
        vars.clear();
        assertEquals(0, vars.getCurrentSize());
        assertFalse(z.rows.contains(vars.row));
    }
}
