/*
 * Holds solver variables in an array that starts with 32 slots.
 */
package cache;

import solver.SolverVariable;

/**
 * The variables, each at the index of its id.
 */
public class VariableCache {
    public SolverVariable[] indexedVariables = new SolverVariable[32];
}
