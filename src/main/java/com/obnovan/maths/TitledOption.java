/*
 * Passes its text to the superclass and returns the inherited field a from toString.
 */
package com.obnovan.maths;

import com.f.a.b.a.a;

public class TitledOption extends a
{
  public TitledOption(String text)
  {
    super(text);
  }
  
  public String toString()
  {
    return this.a;
  }
}
