package com.example;

/**
 * Has no members. The type parameters fix the client key and result type.
 */
public abstract class ApiCallBase<A extends Api.AnyClientKey, ResultT>
{
}
