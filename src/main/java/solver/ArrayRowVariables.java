/*
 * Declares what a row's map from variables to coefficients must offer: reading by index, lookup,
 * inserting, removing, and scaling, inverting or substituting the whole row.
 */
package solver;

/**
 * The variables of a row with their coefficients.
 */
public interface ArrayRowVariables {
    int getCurrentSize();

    SolverVariable getVariable(int index);

    float getVariableValue(int index);

    float get(SolverVariable variable);

    void clear();

    boolean contains(SolverVariable variable);

    void put(SolverVariable variable, float value);

    void invert();

    float remove(SolverVariable variable, boolean removeFromDefinition);

    void divideByAmount(float amount);

    void add(SolverVariable variable, float value, boolean removeFromDefinition);

    float use(ArrayRow definition, boolean removeFromDefinition);
}
