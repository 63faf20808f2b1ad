/*
 * Links the solver variable a row defines with the coefficients of the row's terms.
 */
package solver;

/**
 * A row: the variable it defines and its variables with their coefficients.
 */
public class ArrayRow {
    public SolverVariable variable;
    public ArrayRowVariables variables;
}
