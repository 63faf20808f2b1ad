/*
 * Stores one row's nonzero coefficients, keyed by variable id, as a singly linked list threaded
 * through slots of three parallel arrays, with inserts keeping ids in ascending order. put sets a
 * coefficient, add accumulates one and drops it near zero, remove unlinks it, and use substitutes
 * another row for a variable. Inserts raise the variable's usageInRowCount and call addToRow;
 * single removals lower the count and call removeFromRow only when removeFromDefinition is set.
 * Slots are reused through tail and full, and the arrays double when none is left. Ids map back to
 * SolverVariable objects through cache.indexedVariables.
 */
package solver;

import java.util.Arrays;

import cache.VariableCache;

// Row of variable coefficients kept as a linked list over parallel arrays
public final class ArrayLinkedVariables implements ArrayRowVariables {
   public final ArrayRow row;
   /**
    * Number of linked nodes; every walk stops after this many steps as well as at -1.
    */
   public int currentSize = 0;
   /**
    * Current capacity of all three arrays, doubling on growth: 8, 16, 32 and so on.
    */
   public int ROW_SIZE = 8;
   /**
    * Slot i holds a variable id, its coefficient in values[i] and the next slot index in
    * next[i]. The last node's next is -1. A slot counts as free only once remove has set its id to
    * -1.
    */
   public int[] variables;
   public int[] next;
   public float[] values;
   public final VariableCache cache;
   /**
    * Slot of the node with the smallest id, or -1 when the list is empty.
    */
   public int head = -1;
   /**
    * While not full, this is the highest slot handed out, so tail + 1 is the next untouched slot;
    * once full, it is the slot last freed, if any.
    */
   public int tail = -1;
   /**
    * Set once tail reaches the array end or the node count reaches capacity; after that, new slots
    * come from a freed tail or from a scan for id -1.
    */
   public boolean full;

   public ArrayLinkedVariables(ArrayRow row, VariableCache cache) {
      this.full = false;
      this.variables = new int[this.ROW_SIZE];
      this.next = new int[this.ROW_SIZE];
      this.values = new float[this.ROW_SIZE];
      this.row = row;
      this.cache = cache;
   }

   /**
    * Sets the variable's coefficient, replacing any existing one; exactly 0 removes the variable
    * with removeFromDefinition true, while tiny nonzero values are stored, unlike in add.
    */
   @Override
   public final void put(SolverVariable variable, float value) {
      if (value == 0.0F) {
         this.remove(variable, true);
      } else {
         int current;
         int tempIndex;
         // With an empty list, the node takes slot 0 and becomes head.
         if (this.head == -1) {
            this.head = 0;
            this.values[this.head] = value;
            this.variables[this.head] = variable.id;
            this.next[this.head] = -1;
            ++variable.usageInRowCount;
            variable.addToRow(this.row);
            ++this.currentSize;
            if (!this.full) {
               ++this.tail;
               if (this.tail >= this.variables.length) {
                  this.full = true;
                  this.tail = this.variables.length - 1;
               }
            }

         } else {
            int previous = -1;
            current = this.head;

            // The walk either finds an existing node to overwrite, or it leaves previous at the
            // last node with a smaller id, so the new node is linked after it and ids stay
            // ascending; with ids 2, 5 and 9 and new id 7, previous is the node of 5.
            for(tempIndex = 0; current != -1 && tempIndex < this.currentSize; ++tempIndex) {
               if (this.variables[current] == variable.id) {
                  this.values[current] = value;
                  return;
               }

               if (this.variables[current] < variable.id) {
                  previous = current;
               }

               current = this.next[current];
            }

            // Slot choice: tail + 1 when not full; when full, tail itself if remove has freed it,
            // otherwise no slot yet.
            current = this.tail;
            ++current;
            if (this.full) {
               if (this.variables[this.tail] != -1) {
                  current = this.variables.length;
               } else {
                  current = this.tail;
               }
            }

            // With no slot yet but fewer nodes than slots, the first slot whose id is -1 is used.
            if (current >= this.variables.length && this.currentSize < this.variables.length) {
               int j = 0;

               while(true) {
                  if (j >= this.variables.length) {
                     break;
                  }

                  if (this.variables[j] == -1) {
                     current = j;
                     break;
                  }

                  ++j;
               }
            }

            // With no free slot, capacity doubles and the node takes the first new slot; 8 used
            // slots give ROW_SIZE 16, slot 8, and tail 8 after the insert.
            if (current >= this.variables.length) {
               current = this.variables.length;
               this.ROW_SIZE *= 2;
               this.full = false;
               this.tail = current - 1;
               this.values = Arrays.copyOf(this.values, this.ROW_SIZE);
               this.variables = Arrays.copyOf(this.variables, this.ROW_SIZE);
               this.next = Arrays.copyOf(this.next, this.ROW_SIZE);
            }

            this.variables[current] = variable.id;
            this.values[current] = value;
            // previous of -1 means no smaller id is listed, so the node becomes the new head.
            if (previous != -1) {
               this.next[current] = this.next[previous];
               this.next[previous] = current;
            } else {
               this.next[current] = this.head;
               this.head = current;
            }

            ++variable.usageInRowCount;
            variable.addToRow(this.row);
            ++this.currentSize;
            if (!this.full) {
               ++this.tail;
            }

            if (this.currentSize >= this.variables.length) {
               this.full = true;
            }

            if (this.tail >= this.variables.length) {
               this.full = true;
               this.tail = this.variables.length - 1;
            }

         }
      }
   }

   /**
    * Adds value to the variable's coefficient, inserting the variable if absent. Values and sums
    * within 0.001 of zero count as zero: such a value is ignored, and such a sum unlinks the node.
    * Example: 0.5 plus -0.4995 gives 0.0005, which snaps to 0 and is unlinked.
    */
   @Override
   public final void add(SolverVariable variable, float value, boolean removeFromDefinition) {
      if (value > -0.001F && value < 0.001F) {
      } else {
         int current;
         int tempIndex;
         if (this.head == -1) {
            this.head = 0;
            this.values[this.head] = value;
            this.variables[this.head] = variable.id;
            this.next[this.head] = -1;
            ++variable.usageInRowCount;
            variable.addToRow(this.row);
            ++this.currentSize;
            if (!this.full) {
               ++this.tail;
               if (this.tail >= this.variables.length) {
                  this.full = true;
                  this.tail = this.variables.length - 1;
               }
            }
         } else {
            int previous = -1;
            current = this.head;

            for(tempIndex = 0; current != -1 && tempIndex < this.currentSize; ++tempIndex) {
               if (this.variables[current] == variable.id) {
                  this.values[current] += value;
                  if (this.values[current] > -0.001F && this.values[current] < 0.001F) {
                     this.values[current] = 0.0F;
                  }

                  // previous is the node just before current here, because ids are ascending and
                  // current is not head.
                  if (this.values[current] == 0.0F) {
                     if (current == this.head) {
                        this.head = this.next[current];
                     } else {
                        this.next[previous] = this.next[current];
                     }

                     if (removeFromDefinition) {
                        variable.removeFromRow(this.row);
                     }

                     if (this.full) {
                        this.tail = current;
                     }

                     --variable.usageInRowCount;
                     --this.currentSize;
                  }

                  return;
               }

               if (this.variables[current] < variable.id) {
                  previous = current;
               }

               current = this.next[current];
            }

            // Slot choice, growth and linking follow the same steps as in put.
            current = this.tail;
            ++current;
            if (this.full) {
               if (this.variables[this.tail] != -1) {
                  current = this.variables.length;
               } else {
                  current = this.tail;
               }
            }

            int k;
            if (current >= this.variables.length && this.currentSize < this.variables.length) {
               for(k = 0; k < this.variables.length; ++k) {
                  if (this.variables[k] == -1) {
                     current = k;
                     break;
                  }
               }
            }

            if (current >= this.variables.length) {
               current = this.variables.length;
               this.ROW_SIZE *= 2;
               this.full = false;
               this.tail = current - 1;
               this.values = Arrays.copyOf(this.values, this.ROW_SIZE);
               this.variables = Arrays.copyOf(this.variables, this.ROW_SIZE);
               this.next = Arrays.copyOf(this.next, this.ROW_SIZE);
            }

            this.variables[current] = variable.id;
            this.values[current] = value;
            if (previous != -1) {
               this.next[current] = this.next[previous];
               this.next[previous] = current;
            } else {
               this.next[current] = this.head;
               this.head = current;
            }

            ++variable.usageInRowCount;
            variable.addToRow(this.row);
            ++this.currentSize;
            if (!this.full) {
               ++this.tail;
            }

            if (this.tail >= this.variables.length) {
               this.full = true;
               this.tail = this.variables.length - 1;
            }

         }
      }
   }

   /**
    * Calls removeFromRow for each listed variable found in cache.indexedVariables, then empties
    * the list; the array contents stay, and the next insert starts again at slot 0.
    */
   @Override
   public final void clear() {
      int current = this.head;
      int tempIndex = 0;

      while(current != -1) {
         if (tempIndex >= this.currentSize) {
            break;
         }

         SolverVariable[] variables = this.cache.indexedVariables;
         SolverVariable variable = variables[this.variables[current]];
         if (variable != null) {
            variable.removeFromRow(this.row);
         }

         current = this.next[current];
         ++tempIndex;
      }

      this.head = -1;
      this.tail = -1;
      this.full = false;
      this.currentSize = 0;
   }

   /**
    * Unlinks the variable and returns its coefficient, or returns 0 when it is absent or the list
    * is empty; setting the slot's id to -1 lets later inserts find it.
    */
   @Override
   public final float remove(SolverVariable variable, boolean removeFromDefinition) {
      int current = this.head;
      if (current == -1) {
         return 0.0F;
      } else {
         int previous = -1;

         for(int tempIndex = 0; current != -1 && tempIndex < this.currentSize; ++tempIndex) {
            if (this.variables[current] == variable.id) {
               if (current == this.head) {
                  this.head = this.next[current];
               } else {
                  this.next[previous] = this.next[current];
               }

               if (removeFromDefinition) {
                  variable.removeFromRow(this.row);
               }

               --variable.usageInRowCount;
               --this.currentSize;
               this.variables[current] = -1;
               // When full, tail moves to the freed slot, so the next insert takes it directly.
               if (this.full) {
                  this.tail = current;
               }

               return this.values[current];
            }

            previous = current;
            current = this.next[current];
         }

         return 0.0F;
      }
   }

   /**
    * Negates every coefficient in place, so 2x - 3y becomes -2x + 3y.
    */
   @Override
   public final void invert() {
      int current = this.head;

      for(int tempIndex = 0; current != -1; current = this.next[current]) {
         if (tempIndex >= this.currentSize) {
            break;
         }

         this.values[current] *= -1.0F;
         ++tempIndex;
      }

   }

   /**
    * Divides every coefficient by value; a value of 0 gives infinities or NaN through float
    * division.
    */
   @Override
   public final void divideByAmount(float value) {
      int current = this.head;

      for(int tempIndex = 0; current != -1; current = this.next[current]) {
         if (tempIndex >= this.currentSize) {
            break;
         }

         this.values[current] /= value;
         ++tempIndex;
      }

   }

   /**
    * Substitutes definition into this row: it takes this row's coefficient c of
    * definition.variable, removes that variable, adds c times each coefficient of the definition's
    * variables, and returns c. Example: the row 2x + y with a definition for x whose variables
    * hold 3z - w becomes y + 6z - 2w. If the variable is absent, c is 0 and every add is ignored
    * by the zero band.
    */
   @Override
   public final float use(ArrayRow definition, boolean removeFromDefinition) {
      float value = this.get(definition.variable);
      this.remove(definition.variable, removeFromDefinition);
      ArrayRowVariables variables = definition.variables;
      int i = 0;

      for(int size = variables.getCurrentSize(); i < size; ++i) {
         SolverVariable v = variables.getVariable(i);
         float v2 = variables.get(v);
         float each = v2 * value;
         this.add(v, each, removeFromDefinition);
      }

      return value;
   }

   @Override
   public final int getCurrentSize() {
      return this.currentSize;
   }

   /**
    * Walks from head, so index counts in ascending id order and each call takes up to currentSize
    * steps; an index out of range gives null.
    */
   @Override
   public final SolverVariable getVariable(int index) {
      int current = this.head;

      for(int tempIndex = 0; current != -1 && tempIndex < this.currentSize; current = this.next[current]) {
         if (tempIndex == index) {
            return this.cache.indexedVariables[this.variables[current]];
         }

         ++tempIndex;
      }

      return null;
   }

   /**
    * Same walk as getVariable; an index out of range gives 0.
    */
   @Override
   public final float getVariableValue(int index) {
      int current = this.head;

      for(int count = 0; current != -1 && count < this.currentSize; current = this.next[current]) {
         if (count == index) {
            return this.values[current];
         }

         ++count;
      }

      return 0.0F;
   }

   /**
    * Returns 0 both for an absent variable and for a zero coefficient, since zero coefficients are
    * never stored.
    */
   @Override
   public final float get(SolverVariable variable) {
      int current = this.head;

      for(int count = 0; current != -1 && count < this.currentSize; current = this.next[current]) {
         if (this.variables[current] == variable.id) {
            return this.values[current];
         }

         ++count;
      }

      return 0.0F;
   }

   @Override
   public final boolean contains(SolverVariable variable) {
      int current = this.head;
      if (current == -1) {
         return false;
      } else {
         int tempIndex = 0;

         while(current != -1 && tempIndex < this.currentSize) {
            if (this.variables[current] == variable.id) {
               return true;
            }

            current = this.next[current];
            ++tempIndex;
         }

         return false;
      }
   }

   /**
    * Lists the nodes from head as " -> value : variable" each; an empty row gives an empty string.
    */
   @Override
   public final String toString() {
      String result = "";
      int current = this.head;

      for(int count = 0; current != -1 && count < this.currentSize; current = this.next[current]) {
         result = result + " -> ";
         result = result + this.values[current] + " : ";
         SolverVariable[] v = this.cache.indexedVariables;
         result = result + v[this.variables[current]];
         ++count;
      }

      return result;
   }
}
