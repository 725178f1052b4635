/*
 * Single-method interface that produces a SolverVariable from an array of boolean flags.
 */
package Gallery;

import androidx.constraintlayout.core.SolverVariable;

public interface VariableCreator {
    SolverVariable createVariable(boolean[] flags);
}
